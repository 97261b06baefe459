package brilenia.takechi.playball;

/**
 * The player's profile, one row of PLAYER. bat, pitch, blood and maker hold spinner positions
 * and a maker id; year, month and day are the birth date with a 1-based month.
 */
public class Player {

	private int _id;
	private String name;
	private int tall;
	private int weight;
	private int bat;
	private int pitch;
	private int year;
	private int month;
	private int day;
	private int blood;
	private int maker;

	public Player() {
		_id = 0;
		name = "";
		tall = 0;
		weight = 0;
		bat = 0;
		pitch = 0;
		year = 0;
		month = 0;
		day = 0;
		blood = 0;
		maker = 0;
	}
	public int get_id() { return _id; }
	public void set_id(int _id) { this._id = _id; }
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public int getTall() { return tall; }
	public void setTall(int tall) { this.tall = tall; }
	public int getWeight() { return weight; }
	public void setWeight(int weight) { this.weight = weight; }
	public int getBat() { return bat; }
	public void setBat(int bat) { this.bat = bat; }
	public int getPitch() { return pitch; }
	public void setPitch(int pitch) { this.pitch = pitch; }
	public int getYear() { return year; }
	public void setYear(int year) { this.year = year; }
	public int getMonth() { return month; }
	public void setMonth(int month) { this.month = month; }
	public int getDay() { return day; }
	public void setDay(int day) { this.day = day; }
	public int getBlood() { return blood; }
	public void setBlood(int blood) { this.blood = blood; }
	public int getMaker() { return maker; }
	public void setMaker(int maker) { this.maker = maker; }
}
