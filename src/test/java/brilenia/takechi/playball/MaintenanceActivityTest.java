/*
 * Tests that copy the database to external storage at raipachi/Yakyuzuki.db and back. Robolectric
 * shadows set the storage state and grant permissions. savePlayer and playerName overwrite and
 * read the single player row so a round trip can be seen. The last test writes a version-1
 * database by hand and checks that importing it upgrades the schema. It also checks that the
 * imported games show on the records screen.
 */
package brilenia.takechi.playball;

import static brilenia.takechi.playball.Ui.answer;
import static brilenia.takechi.playball.Ui.dialogMessage;
import static brilenia.takechi.playball.Ui.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MaintenanceActivityTest {

	/**
	 * Both storage permissions are granted together where a test needs access up front.
	 */
	private static final String[] STORAGE = { Manifest.permission.WRITE_EXTERNAL_STORAGE,
			Manifest.permission.READ_EXTERNAL_STORAGE };

	private static File exported() {
		return new File(Environment.getExternalStorageDirectory(), "raipachi/Yakyuzuki.db");
	}

	/**
	 * With no stored player, a new Player with _id -1 is saved. Otherwise the stored row is
	 * renamed and saved back.
	 */
	private static void savePlayer(String name) {
		DBAdapter db = Ui.database();
		Player player = db.serch_player();
		if (player == null) {
			player = new Player();
			player.set_id(-1);
		}
		player.setName(name);
		db.insert_player(player);
		db.close();
	}

	private static String playerName() {
		DBAdapter db = Ui.database();
		String name = db.serch_player().getName();
		db.close();
		return name;
	}

	@Test
	public void exportThenImportBringsBackTheExportedData() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
		savePlayer("Taro");
		MaintenanceActivity screen = Robolectric.setupActivity(MaintenanceActivity.class);
		// The import preview button starts hidden.
		assertEquals(View.INVISIBLE, screen.findViewById(R.id.btn_preimport).getVisibility());
		press(screen, R.id.btnexport);
		assertEquals("データをエクスポートしますか？", dialogMessage());
		answer(true);
		assertTrue(dialogMessage().startsWith("エクスポートしました。"));
		assertTrue(dialogMessage().contains("raipachi/Yakyuzuki.db"));
		assertTrue(exported().exists());

		// Renamed after the export, so an import that brings back "Taro" shows that the file
		// replaced the live data.
		savePlayer("Jiro");
		press(screen, R.id.btnimport);
		assertTrue(dialogMessage().endsWith("raipachiからデータをインポートしますか？現在のデータは置き換えられます。"));
		answer(true);
		assertEquals("インポートしました。", dialogMessage());
		assertEquals("Taro", playerName());
		// The replaced live database is kept beside the new one with a .backup suffix.
		assertTrue(new File(screen.getDatabasePath("Yakyuzuki.db").getPath() + ".backup").exists());

		press(screen, R.id.btn_mainteback);
		assertTrue(screen.isFinishing());
	}

	@Test
	public void storageNotMountedOrNoFileChangesNothing() {
		savePlayer("Taro");
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
		// While storage is unmounted, export reports that storage cannot be used and writes no
		// file.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
		MaintenanceActivity screen = Robolectric.setupActivity(MaintenanceActivity.class);
		press(screen, R.id.btnexport);
		answer(true);
		assertEquals("外部ストレージが使用できません。", dialogMessage());
		assertFalse(exported().exists());

		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// Storage is mounted but nothing was exported, so import reports there is no file and the
		// player is unchanged.
		press(screen, R.id.btnimport);
		answer(true);
		assertTrue(dialogMessage().startsWith("インポートするファイルがありません。"));
		assertEquals("Taro", playerName());
	}

	@Test
	public void exportAsksForThePermissionAndRunsOnceGranted() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		savePlayer("Taro");
		MaintenanceActivity screen = Robolectric.setupActivity(MaintenanceActivity.class);
		press(screen, R.id.btnexport);
		// Without a grant, confirming the export asks for WRITE_EXTERNAL_STORAGE and writes
		// nothing yet.
		answer(true);
		assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
		assertFalse(exported().exists());

		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
		screen.onRequestPermissionsResult(shadowOf(screen).getLastRequestedPermission().requestCode,
				new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE }, new int[] { PackageManager.PERMISSION_GRANTED });
		// Runs work posted to the main thread so the export has finished before the file is
		// checked.
		ShadowLooper.idleMainLooper();
		assertTrue(exported().exists());
	}

	@Test
	public void anImportedVersionOneDatabaseIsUpgradedAndItsGamesShow() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
		// SQLite cannot create missing directories, so the folder is made first.
		exported().getParentFile().mkdirs();
		// A database written by the first version: GAMERESULT has no competition column and the
		// makers stop before the last one.
		SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(exported(), null);
		old.execSQL("CREATE TABLE YOGUMAKER(_id integer primary key autoincrement not null,name text not null  )");
		old.execSQL("INSERT INTO YOGUMAKER(name) VALUES('なし'),('ミズノ')");
		old.execSQL("CREATE TABLE PLAYER(_id integer primary key autoincrement not null,name text not null, tall real not null, weight real not null, bat integer not null,pitch integer not null,year integer not null,month integer not null,day integer not null,blood integer not null,maker integer not null )");
		old.execSQL("INSERT INTO PLAYER(name, tall, weight, bat, pitch, year, month, day, blood, maker) VALUES('Taro', 170, 60, 0, 0, 2000, 4, 2, 0, 2)");
		old.execSQL("CREATE TABLE TEAM(_id integer primary key autoincrement not null,name text not null, belong integer not null,backnumber text not null, defence integer not null,s_year integer not null,s_month integer not null,s_day integer not null,e_year integer not null,e_month integer not null,e_day integer not null )");
		old.execSQL("INSERT INTO TEAM(name, belong, backnumber, defence, s_year, s_month, s_day, e_year, e_month, e_day) VALUES('Blues', 1, '18', 0, 2000, 4, 2, 2100, 4, 1), ('Tigers', 0, '', 0, 2000, 4, 2, 2100, 4, 1)");
		old.execSQL("CREATE TABLE GAMERESULT(_id integer primary key autoincrement not null,player_id integer not null, team_id integer not null,opntteam_id integer not null, team_runs integer not null,opntteam_runs integer not null, "
				+ "year integer not null,month integer not null,day integer not null,atbat integer not null,single integer not null,double integer not null,triple integer not null,hr integer not null,rbi integer not null,"
				+ "runs integer not null,sh integer not null,sf integer not null,bb integer not null,hp integer not null,k integer not null,sb integer not null,e integer not null,"
				+ "ip real not null,sobyp integer not null,hitsallow integer not null,bballow integer not null,hpallow integer not null,er integer not null,wl integer not null,topic integer not null)");
		// Values follow the column order: row 1, player 1, Blues against Tigers, a 6-1 score, a
		// 2019-9-8 date, 7.0 innings, wl 1 and topic 0.
		old.execSQL("INSERT INTO GAMERESULT VALUES(1, 1, 1, 2, 6, 1, 2019, 9, 8, 4, 2, 0, 0, 1, 3, 1, 0, 0, 0, 0, 1, 0, 0, 7.0, 8, 3, 1, 0, 1, 1, 0)");
		// The version is set to 1 so that the import sees an older schema and upgrades it.
		old.setVersion(1);
		old.close();

		MaintenanceActivity screen = Robolectric.setupActivity(MaintenanceActivity.class);
		press(screen, R.id.btnimport);
		answer(true);
		assertEquals("インポートしました。", dialogMessage());

		DBAdapter db = Ui.database();
		List<YoguMaker> makers = db.serch_maker();
		List<GameResult> games = db.serch_gameresult(false);
		db.close();
		// The upgrade brings the makers to three, with the added one second in serch_maker's
		// order.
		assertEquals(3, makers.size());
		assertEquals("アンダーアーマー", makers.get(1).getName());
		assertEquals(1, games.size());
		assertEquals(" ", games.get(0).getCompetition());
		RecordListActivity records = Robolectric.setupActivity(RecordListActivity.class);
		// The records list fills through posted work, so the looper is idled before the grid is
		// read.
		ShadowLooper.idleMainLooper();
		GridView list = records.findViewById(R.id.gamegrdVwRL);
		// Item 3 is this game's cell: wl 1 shows as ○, then own and opponent runs, then the
		// opponent's name.
		assertEquals("○ 6－1 Tigers", list.getAdapter().getItem(3));
	}
}
