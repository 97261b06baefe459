/*
 * Holds one team's record as plain mutable fields: an id and name, belong, a back number, defence,
 * start and end dates split into year, month and day, and two sets of win, loss and draw counts.
 * Some accessor names differ from their field names; for example, getStartYear returns s_year.
 */
package brilenia.takechi.playball;

public class Team {

	private int _id;
	private String name;
	private int belong;
	/**
	 * A String, so a value such as "07" keeps its leading zero.
	 */
	private String backnumber;
	private int defence;
	private int s_year;
	private int s_month;
	private int s_day;
	private int e_year;
	private int e_month;
	private int e_day;
	private int victory;
	private int loose;
	private int draw;
	private int myvictory;
	private int myloose;
	private int mydraw;

	/**
	 * Leaves name and backnumber as "" rather than null. myvictory, myloose and mydraw are not set
	 * here but keep Java's default 0, so every int field starts at 0.
	 */
	public Team() {
		
		_id = 0;
		name = "";
		belong = 0;
		backnumber = "";
		defence = 0;
		s_year = 0;
		s_month = 0;
		s_day = 0;
		e_year = 0;
		e_month = 0;
		e_day = 0;
		victory = 0;
		loose = 0;
		draw = 0;
	}
	public String getBacknumber() {return backnumber;}
	public void setBacknumber(String backnumber) {this.backnumber = backnumber;}
	public int getDefence() { return defence; }
	public void setDefence(int defence) {this.defence = defence;}
	public int getid() { return _id; }
	public void setid(int id) { _id = id; }
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public int getBelong() { return belong; }
	public void setBelong(int belong) { this.belong = belong; }
	/**
	 * Date parts are stored as given with no range check; a new Team has all six at 0.
	 */
	public int getStartYear() { return s_year; }
	public void setStartYear(int year) { this.s_year = year; }
	public int getStartMonth() { return s_month; }
	public void setStartMonth(int month) { this.s_month = month; }
	public int getStartDay() { return s_day; }
	public void setStartDay(int day) { this.s_day = day; }
	public int getEndYear() { return e_year; }
	public void setEndYear(int year) { this.e_year = year; }
	public int getEndMonth() { return e_month; }
	public void setEndMonth(int month) { this.e_month = month; }
	public int getEndDay() { return e_day; }
	public void setEndDay(int day) { this.e_day = day; }
	public int getVictory() { return victory; }
	public void setVictory(int victory) { this.victory = victory; }
	public int getLoose() { return loose; }
	public void setLoose(int loose) { this.loose = loose; }
	public int getDraw() { return draw; }
	public void setDraw(int draw) { this.draw = draw; }
	public int getMyvictory() { return myvictory; }
	public void setMyvictory(int myvictory) { this.myvictory = myvictory; }
	public int getMyloose() { return myloose; }
	public void setMyloose(int myloose) { this.myloose = myloose; }
	public int getMydraw() { return mydraw; }
	public void setMydraw(int mydraw) { this.mydraw = mydraw; }
}
