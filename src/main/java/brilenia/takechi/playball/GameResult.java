/*
 * Holds one game's batting and pitching line, and the summed counts and rate strings built from
 * many games, as plain fields behind getters and setters with no logic of their own. A new
 * instance is all zeros and empty text. SqlConditionInit then turns the seven key fields into -1
 * so the same type can serve as a search filter. The summary fields (gamecnt, the win, loose, hold
 * and save counts and the four rate strings) sit beside the per-game columns and are filled in by
 * callers, not computed here.
 */
package brilenia.takechi.playball;

/**
 * One game's row of GAMERESULT, as DBAdapter reads and writes it, and the totals the result
 * tabs add up on it: games, win/loss/hold/save counts and the rates as formatted text. Innings
 * (ip) keep the thirds in the tenths digit, so 6.2 is six innings and two outs.
 */
public class GameResult {

	/**
	 * Row id of the game; DBAdapter.serch_gameresult fills it, and an edit screen is reopened with
	 * it.
	 */
	private int _id;
	private int player_id;
	/**
	 * TEAM row id of the player's own team, not a spinner position: in the tests, picking the
	 * second own team stores id 2.
	 */
	private int team_id;
	/**
	 * TEAM row id of the opponent, which is also stored as a row id rather than a list position.
	 */
	private int opntteam_id;
	private int team_runs;
	private int opntteam_runs;
	/**
	 * Game date with a 1-based month: June is stored as 6.
	 */
	private int year;
	private int month;
	private int day;
	/**
	 * Batting counts from here through e; the entry screen stores an empty box as 0.
	 */
	private int atbat;
	private int single;
	private int _double;
	private int triple;
	private int hr;
	private int rbi;
	private int runs;
	private int sh;
	private int sf;
	private int bb;
	private int hp;
	private int k;
	private int sb;
	private int e;
	/**
	 * Kept as typed, so 6.2 reads back as 6.2 rather than 6.666.
	 */
	private double ip;
	/**
	 * Pitching counts from here through er, entered the same way as the batting counts.
	 */
	private int sobyp;
	private int hitsallow;
	private int bballow;
	private int hpallow;
	private int er;
	/**
	 * Spinner positions: picking position 4 on the screen stores 4.
	 */
	private int wl;
	private int topic;
	/**
	 * A game imported from an older database without this column reads back as a single space, not
	 * as the empty default set below.
	 */
	private String competition;
	/**
	 * This field and the ones after it hold totals over many games rather than a stored column of
	 * one game.
	 */
	private int gamecnt;
	private int win;
	private int loose;
	private int hold;
	private int save;
	/**
	 * Rates held as ready-made text, so no rounding or division is done by this class.
	 */
	private String avg;
	private String onbaseper;
	private String sluggingper;
	private String ops;

	/**
	 * Zeroes every number and empties the text, so the tabs can add into a fresh one.
	 */
	public GameResult() {
		_id = 0;
		player_id = 0;
		team_id = 0;
		opntteam_id = 0;
		team_runs = 0;
		opntteam_runs = 0;
		year = 0;
		month = 0;
		day = 0;
		atbat = 0;
		single = 0;
		_double = 0;
		triple = 0;
		hr = 0;
		rbi = 0;
		runs = 0;
		sh = 0;
		sf = 0;
		bb = 0;
		hp = 0;
		k = 0;
		sb = 0;
		e = 0;
		ip = 0.0;
		sobyp = 0;
		hitsallow = 0;
		bballow = 0;
		hpallow = 0;
		er = 0;
		wl = 0;
		topic = 0;
		// Empty strings rather than null, so text fields can be concatenated or shown without a
		// null check.
		competition = "";
		gamecnt = 0;
		win = 0;
		loose = 0;
		hold = 0;
		save = 0;
		avg = "";
		onbaseper = "";
		sluggingper = "";
		ops = "";
	}

	/**
	 * Makes this a search condition for DBAdapter.serch_gameresult: -1 in each key column means
	 * no condition on it. Set the keys to search by afterwards.
	 */
	public void SqlConditionInit() {
		// _id is cleared as well, so a search matches any row unless the caller sets it again. The
		// stat fields keep their zeroes and are not part of the condition.
		_id = -1;
		player_id = -1;
		team_id = -1;
		opntteam_id = -1;
		year = -1;
		month = -1;
		day = -1;
	}

	public int get_id() { return _id; }
	public void set_id(int _id) { this._id = _id; }
	public int getPlayer_id() { return player_id; }
	public void setPlayer_id(int player_id) { this.player_id = player_id; }
	public int getTeam_id() { return team_id; }
	public void setTeam_id(int team_id) { this.team_id = team_id; }
	public int getOpntteam_id() { return opntteam_id; }
	public void setOpntteam_id(int opntteam_id) { this.opntteam_id = opntteam_id; }
	public int getTeam_runs() { return team_runs; }
	public void setTeam_runs(int team_runs) { this.team_runs = team_runs; }
	public int getOpntteam_runs() { return opntteam_runs; }
	public void setOpntteam_runs(int opntteam_runs) { this.opntteam_runs = opntteam_runs; }
	public int getYear() { return year; }
	public void setYear(int year) { this.year = year; }
	public int getMonth() { return month; }
	public void setMonth(int month) { this.month = month; }
	public int getDay() { return day; }
	public void setDay(int day) { this.day = day; }
	public int getAtbat() { return atbat; }
	public void setAtbat(int atbat) { this.atbat = atbat; }
	public int getSingle() { return single; }
	public void setSingle(int single) { this.single = single; }
	public int get_double() { return _double; }
	public void set_double(int _double) { this._double = _double; }
	public int getTriple() { return triple; }
	public void setTriple(int triple) { this.triple = triple; }
	public int getHr() { return hr; }
	public void setHr(int hr) { this.hr = hr; }
	public int getRbi() { return rbi; }
	public void setRbi(int rbi) { this.rbi = rbi; }
	public int getRuns() { return runs; }
	public void setRuns(int runs) { this.runs = runs; }
	public int getSh() { return sh; }
	public void setSh(int sh) { this.sh = sh; }
	public int getSf() { return sf; }
	public void setSf(int sf) { this.sf = sf; }
	public int getBb() { return bb; }
	public void setBb(int bb) { this.bb = bb; }
	public int getHp() { return hp; }
	public void setHp(int hp) { this.hp = hp; }
	public int getK() { return k; }
	public void setK(int k) { this.k = k; }
	public int getSb() { return sb; }
	public void setSb(int sb) { this.sb = sb; }
	public int getE() { return e; }
	public void setE(int e) { this.e = e; }
	public double getIp() { return ip; }
	public void setIp(double ip) { this.ip = ip; }
	public int getSobyp() { return sobyp; }
	public void setSobyp(int sobyp) { this.sobyp = sobyp; }
	public int getHitsallow() { return hitsallow; }
	public void setHitsallow(int hitsallow) { this.hitsallow = hitsallow; }
	public int getBballow() { return bballow; }
	public void setBballow(int bballow) { this.bballow = bballow; }
	public int getHpallow() { return hpallow; }
	public void setHpallow(int hpallow) { this.hpallow = hpallow; }
	public int getEr() { return er; }
	public void setEr(int er) { this.er = er; }
	public int getWl() { return wl; }
	public void setWl(int wl) { this.wl = wl; }
	public int getTopic() { return topic; }
	public void setTopic(int topic) { this.topic = topic; }
	public String getCompetition() { return competition; }
	public void setCompetition(String competition) { this.competition = competition; }
	public int getWin() { return win; }
	public void setWin(int win) { this.win = win; }
	public int getLoose() { return loose; }
	public void setLoose(int loose) { this.loose = loose; }
	public int getHold() { return hold; }
	public void setHold(int hold) { this.hold = hold; }
	public int getSave() { return save; }
	public void setSave(int save) { this.save = save; }
	public void setGamecnt(int gamecnt) { this.gamecnt = gamecnt; }
	public void setAvg(String avg) { this.avg = avg; }
	public void setOnbaseper(String onbaseper) { this.onbaseper = onbaseper; }
	public void setSluggingper(String sluggingper) { this.sluggingper = sluggingper; }
	public void setOps(String ops) { this.ops = ops; }
}
