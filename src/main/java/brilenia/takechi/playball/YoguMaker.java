/*
 * Holds a glove maker's row id and name, which start as 0 and an empty string.
 */
package brilenia.takechi.playball;

/**
 * One glove maker of the YOGUMAKER table.
 */
public class YoguMaker {

	private int _id;
	private String name;

	public YoguMaker() {
		_id = 0;
		name = "";
	}
	public int get_id() { return _id; }
	public void set_id(int _id) { this._id = _id; }
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
}
