package brilenia.takechi.playball;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** What a user does on a screen under Robolectric: typing, picking, pressing and reading. */
final class Ui {

	private Ui() {
	}

	static void type(Activity screen, int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}

	static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	static void pick(Activity screen, int id, int position) {
		((Spinner) screen.findViewById(id)).setSelection(position);
		ShadowLooper.idleMainLooper();
	}

	static int picked(Activity screen, int id) {
		return ((Spinner) screen.findViewById(id)).getSelectedItemPosition();
	}

	static void press(Activity screen, int id) {
		screen.findViewById(id).performClick();
		ShadowLooper.idleMainLooper();
	}

	/** Presses the date button and sets the date (month 1 to 12) in the picker that opens. */
	static void pickDate(Activity screen, int button, int year, int month, int day) {
		press(screen, button);
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		picker.updateDate(year, month - 1, day);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
	}

	/** The title of the newest dialog, or null when none is showing. */
	static String dialogTitle() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		return dialog == null || !dialog.isShowing() ? null : shadowOf(dialog).getTitle().toString();
	}

	static String dialogMessage() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	/** Answers the newest dialog with its positive (or else negative) button. */
	static void answer(boolean positive) {
		ShadowAlertDialog.getLatestAlertDialog()
				.getButton(positive ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
	}

	static DBAdapter database() {
		DBAdapter db = new DBAdapter(RuntimeEnvironment.getApplication());
		db.open();
		return db;
	}

	static void addPlayer(String name) {
		Player player = new Player();
		player.set_id(-1);
		player.setName(name);
		database().insert_player(player);
	}

	/** Stores a team: belong 1 for an own team (back number 18, pitcher), 0 for an opponent. */
	static void addTeam(String name, int belong) {
		Team team = new Team();
		team.setid(-1);
		team.setName(name);
		team.setBelong(belong);
		team.setBacknumber(belong == 1 ? "18" : "");
		database().insert_team(team);
	}
}
