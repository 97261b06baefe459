/*
 * Stores one player profile, teams, equipment makers and per-game batting and pitching records in
 * an SQLite database, and offers save, delete, list and aggregate queries over them. A caller
 * builds the adapter, then calls open() to put the writable database into the shared db field;
 * every method except close() reads that field, so open() must come first. Writes build SQL text
 * by concatenation, with single quotes escaped only in text values, and wrap each statement in
 * BEGIN and then COMMIT or ROLLBACK. Reads walk a Cursor row by row into Player, Team, YoguMaker,
 * GameResult or Oppresult objects and close it before returning. The nested helper creates the
 * four tables, seeds the maker list, and alters the schema when the version changes.
 */
package brilenia.takechi.playball;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one helper and the database it opens; one instance serves all tables, and methods do not
 * reopen the database themselves.
 */
public class DBAdapter {

	protected final Context context;
	/**
	 * Created in the constructor; owns the connection that close() releases.
	 */
	protected DBHelper dbHelper;
	/**
	 * Null until open() runs, so calling a query or write first throws a NullPointerException.
	 */
	protected SQLiteDatabase db;

	final String[] columns = { "_id", "name", "weight", "year", "month", "day" };
	/**
	 * The search method reads this array by position: entries 0 to 3 and 6 to 8 are the columns it
	 * can filter on, so reordering it changes which getter is matched to which column.
	 */
	final String[] gr_col = { "_id","player_id","team_id","opntteam_id","team_runs","opntteam_runs",
			  "year","month","day","atbat","single","double","triple","hr","rbi",
			  "runs","sh","sf","bb","hp","k","sb","e","ip","sobyp","hitsallow",
		      "bballow","hpallow","er","wl" };
	final String[] maker_col = { "_id", "name" };

	/**
	 * File name handed to the helper; changing it starts a new, empty database.
	 */
	static final String dbname = "Yakyuzuki.db";
	/**
	 * Passed to the helper as the schema version; a stored database with a lower number triggers
	 * onUpgrade, which acts only when the target is 2.
	 */
	static final int version = 2;

	public DBAdapter(Context context) {
		this.context = context;
		// The helper only records the name and version here; no file is touched until open().
		dbHelper = new DBHelper(context);
	}

	public void open() {
		// The first call creates the file through onCreate, or runs onUpgrade for an older stored
		// version, before returning the handle.
		db = dbHelper.getWritableDatabase();
	}

	// SQL文字列リテラル用にシングルクォートをエスケープ
	private static String escapeSql(String value) {
		// Doubling each quote keeps a name inside its SQL literal, so O'Neil becomes O''Neil; a
		// null value stays null and, once concatenated, becomes the text null inside the quotes.
		return value == null ? null : value.replace("'", "''");
	}

	// 選手の登録・修正
	public void insert_player(Player player) {
		// Records whether the statement failed, which decides between COMMIT and ROLLBACK below.
		Boolean b = true;

		String sql;
		// The transaction is opened before the try block, so the COMMIT or ROLLBACK after it
		// always has one to close.
		db.execSQL("BEGIN TRANSACTION");
		try {
			// An id of -1 marks a player not yet stored and gives an INSERT; any other id updates
			// the row with that _id.
			if (-1 == player.get_id()) {
				sql = "INSERT INTO PLAYER(name, tall, weight, bat, pitch, year, month, day, blood, maker) VALUES"
					   + "('" + escapeSql(player.getName()) + "', " + player.getTall() + ", " + player.getWeight() + ", "
					   + player.getBat()+ ", " + player.getPitch() + ", "
					   + player.getYear() + "," + player.getMonth() + "," + player.getDay() + ","
					   + player.getBlood()+ "," + player.getMaker() + " )";
			} else {
				sql = "UPDATE PLAYER SET "
					   + " name = '" + escapeSql(player.getName()) + "', tall = '" + player.getTall()
					   + "', weight = '" + player.getWeight()+ "', bat = " + player.getBat() + ", pitch = "+ player.getPitch()+", "
					   + "year = " + player.getYear() + ", month = " + player.getMonth() + ", day = " + player.getDay() + ", blood = " + player.getBlood()
					   + ", maker = " + player.getMaker()
					   + " WHERE _id = " + player.get_id();
			}
			// Any exception here is printed and swallowed, so the caller gets no sign that the
			// save failed.
			db.execSQL(sql);

		} catch (Exception e) {
			e.printStackTrace();
			b = false;
		}
		// Commits only when execSQL raised nothing; otherwise the rollback discards the partial
		// work.
		if( true == b ) {
			db.execSQL("COMMIT TRANSACTION");
		}
		else {
			db.execSQL("ROLLBACK TRANSACTION");
		}
	}
	public long count_player() {

		long count = 0;
		String sql;
		// COUNT(*) with no WHERE always returns exactly one row, so the value read below is the
		// number of player rows, 0 when empty.
		sql = "SELECT COUNT(*) FROM PLAYER";
		Cursor c = db.rawQuery(sql, null);
     	if (c.moveToFirst()) {
     		// With no alias, the result column takes the expression text as its name, which is why
     		// it is looked up as "COUNT(*)".
     		count = c.getLong(c.getColumnIndex("COUNT(*)"));
		}
     	c.close();
     	return count;

	}
	/**
	 * Only the first row by _id is read, so with several players this returns the oldest one; with
	 * none it returns null.
	 */
	public Player serch_player() {

		String sql;
		Player player = null;
		sql = "SELECT * FROM PLAYER ORDER BY _ID";
		Cursor c = db.rawQuery(sql, null);
     	if (c.moveToFirst()) {
     		player = new Player();
 			player.set_id(c.getInt(c.getColumnIndex("_id")));
 			player.setName(c.getString(c.getColumnIndex("name")));
			player.setTall(c.getInt(c.getColumnIndex("tall")));
			player.setWeight(c.getInt(c.getColumnIndex("weight")));
			player.setBat(c.getInt(c.getColumnIndex("bat")));
			player.setPitch(c.getInt(c.getColumnIndex("pitch")));
			player.setYear(c.getInt(c.getColumnIndex("year")));
			player.setMonth(c.getInt(c.getColumnIndex("month")));
			player.setDay(c.getInt(c.getColumnIndex("day")));
			player.setBlood(c.getInt(c.getColumnIndex("blood")));
			player.setMaker(c.getInt(c.getColumnIndex("maker")));
		}
     	c.close();
     	return player;

	}

	/**
	 * Returns every maker sorted by name, or an empty list if the table has no rows.
	 */
	public List<YoguMaker> serch_maker() {

		String sql;
		List<YoguMaker> makers = new ArrayList<YoguMaker>();
		sql  = "SELECT * FROM YOGUMAKER ORDER BY NAME";
		Cursor c = db.rawQuery(sql, null);

     	if (c.moveToFirst()) {
     		do {
     			YoguMaker maker = new YoguMaker();
     			maker.set_id(c.getInt(c.getColumnIndex("_id")));
     			maker.setName(c.getString(c.getColumnIndex("name")));
     			makers.add(maker);
     		} while (c.moveToNext());
     	}
     	c.close();
     	return makers;

	}

	/**
	 * Same save pattern as insert_player: -1 from getid() inserts a new team, any other id updates
	 * that row, and a failure is printed and rolled back.
	 */
	public void insert_team(Team team) {

		Boolean b = true;
		String sql;
		db.execSQL("BEGIN TRANSACTION");
		try {
			// Both text columns, name and backnumber, are escaped; the rest are written as bare
			// numbers.
			if( -1 == team.getid()) {
				sql = "INSERT INTO TEAM(name, belong, backnumber, defence, s_year, s_month, s_day, e_year, e_month, e_day) VALUES"
							+ "('" + escapeSql(team.getName()) + "'," + team.getBelong() + ", '" + escapeSql(team.getBacknumber()) + "',"
							+ team.getDefence() + "," + team.getStartYear() + ","
							+ team.getStartMonth() + "," + team.getStartDay()  + ","
							+ team.getEndYear() + "," + team.getEndMonth() + "," + team.getEndDay()
						+ " )";
			} else {
				sql = "UPDATE TEAM SET "
						+ " name = '" + escapeSql(team.getName()) + "', belong = " + team.getBelong()
						+ ", backnumber = '" + escapeSql(team.getBacknumber()) + "', defence = " + team.getDefence()
						+ ", s_year = " + team.getStartYear()
						+ ", s_month = " + team.getStartMonth() + ", s_day = " + team.getStartDay()
						+ ", e_year = " + team.getEndYear()
						+ ", e_month = " + team.getEndMonth() + ", e_day = " + team.getEndDay()
						+ " WHERE _id = " + team.getid();
			}
			db.execSQL(sql);
		} catch (Exception e) {
			e.printStackTrace();
			b = false;
		}
		if( true == b ) {
			db.execSQL("COMMIT TRANSACTION");
		}
		else {
			db.execSQL("ROLLBACK TRANSACTION");
		}

	}
	/**
	 * Builds one Team per row with six win-loss counts, each taken by a correlated subquery over
	 * GAMERESULT.
	 */
	public List<Team> search_team() {

		String sql;
		List<Team> TeamS = new ArrayList<Team>();
		// The first three counts treat the team as the opponent, the last three as the own side; a
		// game with team_id 3 and opntteam_id 7 ending 5 to 2 adds one to victory for team 7 and
		// one to myvictory for team 3.
		sql  = "SELECT T.*  "
				+ ",(SELECT COUNT(*) FROM GAMERESULT wG "
		        +	"    WHERE T._id = wG.opntteam_id AND wG.team_runs > wG.opntteam_runs) "
		        +	"    AS victory "
				+ ",(SELECT COUNT(*) FROM GAMERESULT wG "
			    +	"    WHERE T._id = wG.opntteam_id AND wG.team_runs < wG.opntteam_runs) "
			    +	"    AS loose "
				+ ",(SELECT COUNT(*) FROM GAMERESULT wG "
				+	"    WHERE T._id = wG.opntteam_id AND wG.team_runs = wG.opntteam_runs) "
			    +	"    AS draw  "
			    + ",(SELECT COUNT(*) FROM GAMERESULT wG "
		        +	"    WHERE T._id = wG.team_id AND wG.team_runs > wG.opntteam_runs) "
		        +	"    AS myvictory "
				+ ",(SELECT COUNT(*) FROM GAMERESULT wG "
			    +	"    WHERE T._id = wG.team_id AND wG.team_runs < wG.opntteam_runs) "
			    +	"    AS myloose "
				+ ",(SELECT COUNT(*) FROM GAMERESULT wG "
				+	"    WHERE T._id = wG.team_id AND wG.team_runs = wG.opntteam_runs) "
			    +	"    AS mydraw  "
				+ "FROM TEAM T "
				+ "   ORDER BY BELONG DESC, _ID, S_YEAR, S_MONTH, S_DAY";

		// Teams with no games still appear, since COUNT(*) in a subquery gives 0 rather than
		// dropping the row.
		Cursor c = db.rawQuery(sql, null);
     	if (c.moveToFirst()) {
     		do {
     			Team stTeam = new Team();
     			stTeam.setid(c.getInt(c.getColumnIndex("_id")));
    			stTeam.setName(c.getString(c.getColumnIndex("name")));
     			stTeam.setBelong(c.getInt(c.getColumnIndex("belong")));
     			stTeam.setBacknumber(c.getString(c.getColumnIndex("backnumber")));
     			stTeam.setDefence(c.getInt(c.getColumnIndex("defence")));
     			stTeam.setStartYear(c.getInt(c.getColumnIndex("s_year")));
     			stTeam.setStartMonth(c.getInt(c.getColumnIndex("s_month")));
     			stTeam.setStartDay(c.getInt(c.getColumnIndex("s_day")));
     			stTeam.setEndYear(c.getInt(c.getColumnIndex("e_year")));
     			stTeam.setEndMonth(c.getInt(c.getColumnIndex("e_month")));
     			stTeam.setEndDay(c.getInt(c.getColumnIndex("e_day")));
     			stTeam.setVictory(c.getInt(c.getColumnIndex("victory")));
     			stTeam.setLoose(c.getInt(c.getColumnIndex("loose")));
     			stTeam.setDraw(c.getInt(c.getColumnIndex("draw")));
     			stTeam.setMyvictory(c.getInt(c.getColumnIndex("myvictory")));
     			stTeam.setMyloose(c.getInt(c.getColumnIndex("myloose")));
     			stTeam.setMydraw(c.getInt(c.getColumnIndex("mydraw")));

     			TeamS.add(stTeam);
     		} while (c.moveToNext());
     	}
     	c.close();
     	return TeamS;

	}

	// チーム別投手成績
	public List<Oppresult> search_pitchresultByteam(GameResult gameResult) {

		String sql;
		List<Oppresult> TeamS = new ArrayList<Oppresult>();
		StringBuilder strSql = new StringBuilder("SELECT T.* ");
		strSql.append(" ,(SELECT COUNT(*) FROM GAMERESULT wG ");
		// A game counts as a win only when the own side scored more and wl is 1; a loss needs
		// fewer runs and wl 2.
		strSql.append("    WHERE T._id = wG.opntteam_id AND wG.team_runs > wG.opntteam_runs AND wG.wl =  1 ");
		// 年別の場合
		if( -1 != gameResult.getYear()) {
			strSql.append(" AND wG.year = " + Integer.toString(gameResult.getYear()));
		}
		strSql.append("  ) AS myvictory");
		strSql.append(" ,(SELECT COUNT(*) FROM GAMERESULT wG ");
		strSql.append("    WHERE T._id = wG.opntteam_id AND wG.team_runs < wG.opntteam_runs AND wG.wl =  2 ");
		// 年別の場合
		if( -1 != gameResult.getYear()) {
			strSql.append(" AND wG.year = " + Integer.toString(gameResult.getYear()));
		}
		strSql.append("  ) AS myloose");
		// Innings are stored with the thirds in the tenths digit, so the whole innings and the
		// thirds are summed separately and every three thirds are carried into a whole inning. For
		// example, 5.2 and 3.2 give 8 whole innings and 4 thirds, which carries to 9 whole
		// innings and 1 third: 9.1.
		strSql.append(" ,(SELECT (sum(ip_syou)+cast(sum(ip_amari)/3 as int) + (sum(ip_amari)%3)/10.0 ) as ip FROM ( ");
		// For ip 5.2, cast(ip*10/10 as int) gives the whole part 5, and ip*10 % 10 gives the
		// tenths digit 2.
		strSql.append("  SELECT cast(ip *10 / 10 as int) ip_syou, ip*10 % 10 ip_amari FROM GAMERESULT wG ");
		strSql.append("    WHERE T._id = wG.opntteam_id  ");
		// 年別の場合
		if( -1 != gameResult.getYear()) {
			strSql.append(" AND wG.year = " + Integer.toString(gameResult.getYear()));
		}
		strSql.append("  )");
		strSql.append("  ) AS ip");
		strSql.append(" ,(SELECT SUM(er) FROM GAMERESULT wG ");
		strSql.append("    WHERE T._id = wG.opntteam_id  ");
		// 年別の場合
		if( -1 != gameResult.getYear()) {
			strSql.append(" AND wG.year = " + Integer.toString(gameResult.getYear()));
		}
		strSql.append("  ) AS er");
		strSql.append(" ,(SELECT SUM(sobyp) FROM GAMERESULT wG ");
		strSql.append("    WHERE T._id = wG.opntteam_id  ");
		// 年別の場合
		if( -1 != gameResult.getYear()) {
			strSql.append(" AND wG.year = " + Integer.toString(gameResult.getYear()));
		}
		strSql.append("  ) AS sobyp");
		strSql.append(" ,(SELECT SUM(hitsallow) FROM GAMERESULT wG ");
		strSql.append("    WHERE T._id = wG.opntteam_id  ");
		// 年別の場合
		if( -1 != gameResult.getYear()) {
			strSql.append(" AND wG.year = " + Integer.toString(gameResult.getYear()));
		}
		strSql.append("  ) AS hitsallow");
		strSql.append(" FROM TEAM T   ");
		strSql.append(" WHERE T.BELONG = 0   ");
		// Teams with the most innings come first; equal totals keep _id order.
		strSql.append(" ORDER BY ip desc, _ID");

		sql  =  strSql.toString();
		Cursor c = db.rawQuery(sql, null);
     	if (c.moveToFirst()) {
     		do {
     			// Opponents with no innings pitched against them are left out of the list.
     			if (c.getDouble(c.getColumnIndex("ip")) > 0) {
	     			Oppresult stTeam = new Oppresult();
	     			stTeam.setOpntteam_id(c.getInt(c.getColumnIndex("_id")));
	    			String kgName = c.getString(c.getColumnIndex("name"));
	    			//チーム名過多な場合は5字まで
	    			if(kgName.length() > 5) {
	    				stTeam.setOpntteam_name(kgName.substring(0, 5));
	    			} else {
	    				stTeam.setOpntteam_name(kgName);
	    			}
	     			stTeam.setVictory(c.getInt(c.getColumnIndex("myvictory")));
	     			stTeam.setLoose(c.getInt(c.getColumnIndex("myloose")));
	     			stTeam.setIp(c.getDouble(c.getColumnIndex("ip")));
	     			stTeam.setEr(c.getInt(c.getColumnIndex("er")));
	     			stTeam.setSobyp(c.getInt(c.getColumnIndex("sobyp")));
	     			stTeam.setHitsallow(c.getInt(c.getColumnIndex("hitsallow")));
	     			TeamS.add(stTeam);
     			}
     		} while (c.moveToNext());
     	}
     	c.close();
     	return TeamS;

	}
	// チーム別打撃成績
	public List<Oppresult> search_batresultByteam(GameResult gameResult) {

		String sql;
		List<Oppresult> TeamS = new ArrayList<Oppresult>();
		StringBuffer strSql = new StringBuffer("SELECT T.*");
		strSql.append(",SUM(GR.atbat) AS t_atbat, SUM(GR.single) AS t_single, SUM(GR.double) AS t_double");
		strSql.append(",SUM(GR.triple) AS t_triple, SUM(GR.hr) AS t_hr, SUM(GR.rbi) AS t_rbi, SUM(GR.k) AS t_k");
		strSql.append(",SUM(GR.bb) AS t_bb,SUM(GR.hp) AS t_hp");

		// The inner join with GROUP BY keeps only teams that have at least one game in the chosen
		// year, unlike the subquery form above.
		strSql.append(" FROM GAMERESULT GR, TEAM T");
		strSql.append(" WHERE T._id = GR.opntteam_id");
		strSql.append(" AND T.BELONG = 0");

		// 年別の場合
		if( -1 != gameResult.getYear()) {
			strSql.append(" AND GR.year = " + Integer.toString(gameResult.getYear()));
		}

		strSql.append(" GROUP BY T._ID");
		strSql.append(" ORDER BY t_atbat desc, T._ID");

		sql  =  strSql.toString();
		Cursor c = db.rawQuery(sql, null);
     	if (c.moveToFirst()) {
     		do {
     			// Drops teams that were faced but never batted against, so every returned row has
     			// at least one at bat.
     			if (c.getInt(c.getColumnIndex("t_atbat")) > 0) {
	     			Oppresult stTeam = new Oppresult();
	     			stTeam.setOpntteam_id(c.getInt(c.getColumnIndex("_id")));
	    			String kgName = c.getString(c.getColumnIndex("name"));
	    			//チーム名過多な場合は5字まで
	    			if(kgName.length() > 5) {
	    				stTeam.setOpntteam_name(kgName.substring(0, 5));
	    			} else {
	    				stTeam.setOpntteam_name(kgName);
	    			}

	     			stTeam.setAtbat(c.getInt(c.getColumnIndex("t_atbat")));
	     			stTeam.setSingle(c.getInt(c.getColumnIndex("t_single")));
	     			stTeam.set_double(c.getInt(c.getColumnIndex("t_double")));
	     			stTeam.setTriple(c.getInt(c.getColumnIndex("t_triple")));
	     			stTeam.setHr(c.getInt(c.getColumnIndex("t_hr")));
	     			stTeam.setRbi(c.getInt(c.getColumnIndex("t_rbi")));
	     			stTeam.setK(c.getInt(c.getColumnIndex("t_k")));
	     			stTeam.setBb(c.getInt(c.getColumnIndex("t_bb")));
	     			stTeam.setHp(c.getInt(c.getColumnIndex("t_hp")));

	     			TeamS.add(stTeam);
     			}
     		} while (c.moveToNext());
     	}
     	c.close();
     	return TeamS;

	}
	// ゲーム記録の年取得
	public List<String> get_gameyear() {

		String sql;
		List<String> year = new ArrayList<String>();

		sql  = "SELECT YEAR "
				+ " FROM GAMERESULT "
				+ "  GROUP BY YEAR"
				+ " ORDER BY YEAR DESC";

		Cursor c = db.rawQuery(sql, null);
		if (c.moveToFirst()) {
			do {
				String strYear = c.getString(c.getColumnIndex("year"));
				year.add(strYear) ;
			} while (c.moveToNext());
		}
		c.close();

		return year;

	}
	// チーム検索
	public Team search_team(int team_id) {

		String sql;
		Team stTeam;
		sql = "SELECT * FROM TEAM WHERE  _id = " + team_id
			  + " ORDER BY S_YEAR, S_MONTH, S_DAY, _ID";
		Cursor c = db.rawQuery(sql, null);

     	if (c.moveToFirst()) {
     		stTeam = new Team();
			stTeam.setid(c.getInt(c.getColumnIndex("_id")));
			stTeam.setName(c.getString(c.getColumnIndex("name")));
			stTeam.setBelong(c.getInt(c.getColumnIndex("belong")));
			stTeam.setBacknumber(c.getString(c.getColumnIndex("backnumber")));
			stTeam.setDefence(c.getInt(c.getColumnIndex("defence")));
			stTeam.setStartYear(c.getInt(c.getColumnIndex("s_year")));
			stTeam.setStartMonth(c.getInt(c.getColumnIndex("s_month")));
			stTeam.setStartDay(c.getInt(c.getColumnIndex("s_day")));
			stTeam.setEndYear(c.getInt(c.getColumnIndex("e_year")));
			stTeam.setEndMonth(c.getInt(c.getColumnIndex("e_month")));
			stTeam.setEndDay(c.getInt(c.getColumnIndex("e_day")));
     	} else {
     		stTeam = new Team();
     		stTeam.setName("不明");
     	}
     	c.close();
     	return  stTeam;

	}
	/**
	 * Runs without a transaction; games that reference this team are kept and afterwards resolve
	 * to the placeholder team above.
	 */
	public void delete_team(int _id) {
		String sql;
		sql = "DELETE FROM TEAM WHERE _id = " + _id;
		db.execSQL(sql);
	}

	/**
	 * Always inserts a new row; _id comes from autoincrement, so whatever get_id() returns is
	 * ignored.
	 */
	public void insert_gameresult(GameResult result) {

		Boolean b = true;

		String sql;
		db.execSQL("BEGIN TRANSACTION");
		try {
			// Numbers are concatenated as Java prints them, so an ip of 5.2 is written as 5.2;
			// only competition is quoted and escaped.
			sql = "INSERT INTO GAMERESULT("
					   + "player_id , team_id, opntteam_id, team_runs, opntteam_runs ,"
					   + " year, month, day, atbat, single, double, triple, hr, rbi, runs, sh, sf,"
					   + " bb, hp, k, sb, e, ip, sobyp, hitsallow, bballow, hpallow, er, wl, topic, competition ) VALUES("
						+ result.getPlayer_id() + ", " + result.getTeam_id() + ", " + result.getOpntteam_id() + ", "
						+ result.getTeam_runs() + ", " + result.getOpntteam_runs() + ", "
					    + result.getYear() + ", " + result.getMonth() + ", " + result.getDay() + ","
					    + result.getAtbat() + "," + result.getSingle() + "," + result.get_double() + ","
					    + result.getTriple() + "," + result.getHr() + "," + result.getRbi() + ","
					    + result.getRuns() + "," + result.getSh() + "," + result.getSf() + ","
					    + result.getBb() + "," + result.getHp() + "," + result.getK() + ","
					    + result.getSb() + "," + result.getE() + "," + result.getIp() + ","
					    + result.getSobyp() + "," + result.getHitsallow() + "," + result.getBballow()+ ","
					    + result.getHpallow() + "," + result.getEr() + "," + result.getWl() + ","
						+ result.getTopic() + ",'" + escapeSql(result.getCompetition()) + "' )";

			db.execSQL(sql);
		} catch (Exception e) {
			e.printStackTrace();
			b = false;
		}
		if( true == b ) {
			db.execSQL("COMMIT TRANSACTION");
		}
		else {
			db.execSQL("ROLLBACK TRANSACTION");
		}
	}
	/**
	 * Removes one game by _id outside any transaction; an unknown id deletes nothing.
	 */
	public void delete_gameresult(int _id) {
		String sql;
		sql = "DELETE FROM GAMERESULT WHERE _id = " + _id;
		db.execSQL(sql);
	}

	// ゲーム記録の修正 未対応
	public void update_gameresult(GameResult result) {
	}



	// 月別打撃集計
	public List<GameResult> serch_batresuleByMonth(GameResult gameResult) {

		// Sums batting totals for each month that has games, optionally in one year.
		String sql;
		List<GameResult> results = new ArrayList<GameResult>();
		StringBuffer strSql = new StringBuffer("SELECT month, SUM(atbat) AS t_atbat, SUM(single) AS t_single, SUM(double) AS t_double");
		strSql.append(", SUM(triple) AS t_triple, SUM(hr) AS t_hr, SUM(rbi) AS t_rbi, SUM(bb) AS t_bb, SUM(hp) AS t_hp, SUM(k) AS t_k ");
		strSql.append(" FROM GAMERESULT ");

		// 年別の場合
		if( -1 != gameResult.getYear()) {
			// With the year set to -1 there is no WHERE, so the same month from different years is
			// summed into one row: April of two seasons becomes one April total.
			strSql.append(" WHERE year = " + Integer.toString(gameResult.getYear()));
		}

		strSql.append(" GROUP BY month ORDER BY month");

		sql  =  strSql.toString();
		Cursor c = db.rawQuery(sql, null);
     	if (c.moveToFirst()) {
     		do {
     			// Only month and the summed batting fields are set; the other fields keep whatever
     			// a new GameResult holds.
     			GameResult monthResult = new GameResult();

     			monthResult.setMonth(c.getInt(c.getColumnIndex("month")));
     			monthResult.setAtbat(c.getInt(c.getColumnIndex("t_atbat")));
     			monthResult.setSingle(c.getInt(c.getColumnIndex("t_single")));
     			monthResult.set_double(c.getInt(c.getColumnIndex("t_double")));
     			monthResult.setTriple(c.getInt(c.getColumnIndex("t_triple")));

     			monthResult.setHr(c.getInt(c.getColumnIndex("t_hr")));
     			monthResult.setRbi(c.getInt(c.getColumnIndex("t_rbi")));
     			monthResult.setBb(c.getInt(c.getColumnIndex("t_bb")));
     			monthResult.setHp(c.getInt(c.getColumnIndex("t_hp")));
     			monthResult.setK(c.getInt(c.getColumnIndex("t_k")));

     			results.add(monthResult);
     		} while (c.moveToNext());
     	}
     	c.close();
     	return results;

	}
	// 月別投手成績集計
	public List<GameResult> serch_pitchresuleByMonth(GameResult gameResult) {

		// Monthly pitching totals use the same innings carry as the per-team query, done in a
		// subquery so the split per game happens before the grouping.
		String sql;
		List<GameResult> results = new ArrayList<GameResult>();
		StringBuffer strSql = new StringBuffer("");
		strSql.append("SELECT month, ");
		strSql.append("SUM(sobyp) AS t_sobyp, ");
		strSql.append("SUM(er) AS t_er,");
		strSql.append("SUM(bballow) AS t_bballow, ");
		strSql.append("SUM(hpallow) AS t_hpallow, ");
		strSql.append("SUM(hitsallow) AS t_hitsallow");
		strSql.append(",(sum(ip_syou)+cast(sum(ip_amari)/3 as int)"
				+ " + (sum(ip_amari)%3)/10.0 ) as t_ip");
		strSql.append(" FROM ( ");
		strSql.append(" select month, sobyp, er, bballow, hpallow, hitsallow, ");
		// The subquery lists the columns summed outside, since the outer query can only see what
		// it selects.
		strSql.append("cast(ip *10 / 10 as int) ip_syou, ip*10 % 10 ip_amari ");
		strSql.append(" FROM GAMERESULT ");
		// 年別の場合
		if( -1 != gameResult.getYear()) {
			// This WHERE sits inside the subquery, filtering games before they are grouped by
			// month.
			strSql.append(" WHERE year = " + Integer.toString(gameResult.getYear()));
		}
		strSql.append(") ");
		strSql.append(" GROUP BY month ORDER BY month");
		sql  =  strSql.toString();
		Cursor c = db.rawQuery(sql, null);
     	if (c.moveToFirst()) {
     		do {
     			//投球回が0より大きい場合のみ
     			if (c.getDouble(c.getColumnIndex("t_ip")) > 0) {
     				GameResult monthResult = new GameResult();

     				monthResult.setMonth(c.getInt(c.getColumnIndex("month")));

     				monthResult.setIp(c.getDouble(c.getColumnIndex("t_ip")));
		    		monthResult.setSobyp(c.getInt(c.getColumnIndex("t_sobyp")));
		    		monthResult.setEr(c.getInt(c.getColumnIndex("t_er")));
		    		monthResult.setHitsallow(c.getInt(c.getColumnIndex("t_hitsallow")));
		    		monthResult.setBballow(c.getInt(c.getColumnIndex("t_bballow")));
		    		monthResult.setHpallow(c.getInt(c.getColumnIndex("t_hpallow")));

	     			results.add(monthResult);
     			}
     		} while (c.moveToNext());
     	}
     	c.close();
     	return results;

	}

	// ゲーム記録一覧
	public List<GameResult> serch_gameresult(boolean order) {

		// Lists every stored game; true sorts newest first, false oldest first, and games on the
		// same day follow _id ascending either way.
		String sql;
		List<GameResult> results = new ArrayList<GameResult>();
		StringBuffer strSql = new StringBuffer("SELECT * FROM GAMERESULT");
		if( true == order ) {
			strSql.append(" ORDER BY YEAR DESC, MONTH DESC, DAY DESC, _ID");
		} else {
			strSql.append(" ORDER BY YEAR , MONTH , DAY , _ID");
		}
		sql  =  strSql.toString();

		Cursor c = db.rawQuery(sql, null);
     	if (c.moveToFirst()) {
     		do {
     			results.add(set_srchresult(c));
     		} while (c.moveToNext());
     	}

     	c.close();
     	return results;

	}
	// ゲーム記録検索
	public List<GameResult> serch_gameresult(GameResult srchresult,boolean order) {

		// A null filter returns the full list through the overload above.
		if(srchresult == null) {
			return serch_gameresult(order);
		}
		String sql;
		int counter = 0;
		List<GameResult> results = new ArrayList<GameResult>();
		StringBuffer strSql = new StringBuffer("SELECT * FROM GAMERESULT ");
		// Each usable position of gr_col adds one equality; for player_id 1 and month 4 with the
		// rest -1 the query becomes WHERE player_id = 1 AND month = 4.
		for(int index = 0; index < gr_col.length;index++) {
			String whereSql = gr_col[index] + " = ";
			int whereInt = -1;
			switch( index ) {
			case 0: whereInt = srchresult.get_id();break;
			case 1: whereInt = srchresult.getPlayer_id();break;
			case 2: whereInt = srchresult.getTeam_id();break;
			case 3: whereInt = srchresult.getOpntteam_id();break;
			case 6: whereInt = srchresult.getYear();break;
			case 7: whereInt = srchresult.getMonth();break;
			case 8: whereInt = srchresult.getDay();break;
			// Other columns set whereSql to null, but whereInt stays -1, so the check below skips
			// them and null is never appended.
			default : whereSql = null;break;
			}

			// -1は条件なし、月は0も条件なし
			if( (-1 != whereInt) &&
					!(7 == index && 0 == whereInt) ) {

				if(counter == 0){
					// The first condition opens the WHERE clause and each later one joins it with
					// AND.
					strSql.append(" WHERE ");
				} else {
					strSql.append(" AND ");
				}
				strSql.append(whereSql + Integer.toString(whereInt));

				counter++;

			}
		}
		// A filter object with every field unset returns an empty list, not all games as a null
		// filter does.
		if( 0 == counter ) {
			// 条件一つも無い
			return results;
		}
		if( true == order ) {
			strSql.append(" ORDER BY YEAR DESC, MONTH DESC, DAY DESC, _ID");
		} else {
			strSql.append(" ORDER BY YEAR , MONTH , DAY , _ID");
		}

		sql  =  strSql.toString();
		Cursor c = db.rawQuery(sql, null);
     	if (c.moveToFirst()) {
     		do {
     			results.add(set_srchresult(c));
     		} while (c.moveToNext());
     	}
     	c.close();
     	return results;



	}
	/**
	 * Copies every GAMERESULT column into a new object; the cursor must sit on a row read with
	 * SELECT * so that competition and topic exist.
	 */
	private GameResult set_srchresult(Cursor c)
	{
		GameResult stGameresult = new GameResult();

		stGameresult.set_id(c.getInt(c.getColumnIndex("_id")));
		stGameresult.setPlayer_id(c.getInt(c.getColumnIndex("player_id")));
		stGameresult.setTeam_id(c.getInt(c.getColumnIndex("team_id")));
		stGameresult.setOpntteam_id(c.getInt(c.getColumnIndex("opntteam_id")));
		stGameresult.setTeam_runs(c.getInt(c.getColumnIndex("team_runs")));
		stGameresult.setOpntteam_runs(c.getInt(c.getColumnIndex("opntteam_runs")));

		stGameresult.setYear(c.getInt(c.getColumnIndex("year")));
		stGameresult.setMonth(c.getInt(c.getColumnIndex("month")));
		stGameresult.setDay(c.getInt(c.getColumnIndex("day")));

		stGameresult.setAtbat(c.getInt(c.getColumnIndex("atbat")));
		stGameresult.setSingle(c.getInt(c.getColumnIndex("single")));
		stGameresult.set_double(c.getInt(c.getColumnIndex("double")));
		stGameresult.setTriple(c.getInt(c.getColumnIndex("triple")));
		stGameresult.setHr(c.getInt(c.getColumnIndex("hr")));
		stGameresult.setRbi(c.getInt(c.getColumnIndex("rbi")));
		stGameresult.setRuns(c.getInt(c.getColumnIndex("runs")));
		stGameresult.setSh(c.getInt(c.getColumnIndex("sh")));
		stGameresult.setSf(c.getInt(c.getColumnIndex("sf")));
		stGameresult.setBb(c.getInt(c.getColumnIndex("bb")));
		stGameresult.setHp(c.getInt(c.getColumnIndex("hp")));
		stGameresult.setK(c.getInt(c.getColumnIndex("k")));
		stGameresult.setSb(c.getInt(c.getColumnIndex("sb")));
		stGameresult.setE(c.getInt(c.getColumnIndex("e")));
		stGameresult.setIp(c.getDouble(c.getColumnIndex("ip")));
		stGameresult.setSobyp(c.getInt(c.getColumnIndex("sobyp")));
		stGameresult.setHitsallow(c.getInt(c.getColumnIndex("hitsallow")));
		stGameresult.setBballow(c.getInt(c.getColumnIndex("bballow")));
		stGameresult.setHpallow(c.getInt(c.getColumnIndex("hpallow")));
		stGameresult.setEr(c.getInt(c.getColumnIndex("er")));
		stGameresult.setWl(c.getInt(c.getColumnIndex("wl")));
		stGameresult.setTopic(c.getInt(c.getColumnIndex("topic")));
		stGameresult.setCompetition(c.getString(c.getColumnIndex("competition")));

		return stGameresult;
	}

	/**
	 * Closing the helper closes the database it opened; a failure is printed and not passed on.
	 */
	public void close() {
		try {
			dbHelper.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Creates and upgrades the schema; SQLiteOpenHelper calls it from open() and close() releases
	 * its connection.
	 */
	private static class DBHelper extends SQLiteOpenHelper {

		/**
		 * Seed list for YOGUMAKER; the order here fixes the ids, the first entry getting _id 1 in
		 * a new table.
		 */
		final String[] maker ={"なし","アシックス","アディダス","イソノ","ウィルソン","エスエスケイ"
				,"久保田スラッガー","ザナックス","シュアプレイ","ジーム","スポルディング","ゼット"
				,"タマザワ","デサント","ナイキ","ハイゴールド","ハタケヤマ","ファイヤーズ","ヘキサスポーツ"
				,"ベン","ミズノ","ローリングス","ワールドペガサス","アンダーアーマー"};
		final String[] topic = {"なし"                      // 0
								,"無安打無得点試合"        // 1
								,"完全試合" };               // 2

		/**
		 * Version and file name come from the outer class, so both are shared by every adapter
		 * instance.
		 */
		public DBHelper(Context context) {

			super(context, dbname, null, version);

		}

		/**
		 * Runs once, when the database file does not exist yet, and builds the schema at the
		 * current version.
		 */
		@Override
		public void onCreate(SQLiteDatabase db) {

			String sql;
			sql  = "CREATE TABLE YOGUMAKER(_id integer primary key autoincrement not null,name text not null  )";
			db.execSQL(sql);
			// Makers are seeded right after their table is made and before any other table, so
			// their ids run from 1 in array order.
			insert_maker(db);

			sql  = "CREATE TABLE PLAYER(_id integer primary key autoincrement not null,name text not null, tall real not null, weight real not null, bat integer not null,pitch integer not null,year integer not null,month integer not null,day integer not null,blood integer not null,maker integer not null )";
			db.execSQL(sql);
			sql  = "CREATE TABLE TEAM(_id integer primary key autoincrement not null,name text not null, belong integer not null,backnumber text not null, defence integer not null,s_year integer not null,s_month integer not null,s_day integer not null,e_year integer not null,e_month integer not null,e_day integer not null )";
			db.execSQL(sql);
			// A new game gets a single-space competition unless the insert sets one; the insert
			// above always does.
			sql  ="CREATE TABLE GAMERESULT(_id integer primary key autoincrement not null,player_id integer not null, team_id integer not null,opntteam_id integer not null, team_runs integer not null,opntteam_runs integer not null, "
					  + "year integer not null,month integer not null,day integer not null,atbat integer not null,single integer not null,double integer not null,triple integer not null,hr integer not null,rbi integer not null,"
					  + "runs integer not null,sh integer not null,sf integer not null,bb integer not null,hp integer not null,k integer not null,sb integer not null,e integer not null,"
					  + "ip real not null,sobyp integer not null,hitsallow integer not null,bballow integer not null,hpallow integer not null,er integer not null,wl integer not null,topic integer not null"
					  + ", competition text default ' ' )";
			db.execSQL(sql);


		}

		/**
		 * Runs when a stored database has a lower version than the one passed to the helper.
		 */
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			String sql;
			// バージョン2: 大会名の列とメーカーを追加
			if( 2 == newVersion ) {
				sql  ="ALTER TABLE GAMERESULT ADD competition text default ' '";
				db.execSQL(sql);
				sql  ="INSERT INTO YOGUMAKER(name) VALUES('アンダーアーマー')";
				db.execSQL(sql);

			}
		}

		/**
		 * Names are inserted without escaping, one statement each; an exception ends the loop at
		 * that entry and is printed, and onCreate still goes on to create the other tables.
		 */
		private void insert_maker(SQLiteDatabase db) {

			String sql;
			try {
				int index;
				for(index = 0; index < maker.length; index++) {
					sql = "INSERT INTO YOGUMAKER(name) VALUES('" +  maker[index] + "' )";
					db.execSQL(sql);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}
}
