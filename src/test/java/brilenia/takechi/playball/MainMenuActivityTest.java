package brilenia.takechi.playball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Calendar;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class MainMenuActivityTest {

	@After
	public void restoreLocale() {
		Locale.setDefault(Locale.US);
	}

	@Test
	public void menuButtonsOpenTheirScreens() {
		MainMenuActivity menu = Robolectric.setupActivity(MainMenuActivity.class);
		menu.findViewById(R.id.btnmenu3).performClick();
		Intent next = shadowOf(menu).getNextStartedActivity();
		assertEquals(GameResultActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("-1", next.getStringExtra("gr_id"));
		menu.findViewById(R.id.btnmenu99).performClick();
		assertTrue(menu.isFinishing());
	}
}
