/*
 * Holds one opponent's record as plain mutable fields: an id and name, win and loss counts,
 * batting counts and pitching figures. Callers fill it through the setters and read it back
 * through the getters. No value is computed, checked or kept in step with another here.
 */
package brilenia.takechi.playball;

public class Oppresult {

	private int opntteam_id;
	private String opntteam_name;
	private int victory;
	private int loose;
	private int atbat;
	private int single;
	/**
	 * double is a reserved word in Java, so this field and its accessors carry a leading
	 * underscore.
	 */
	private int _double;
	private int triple;
	private int hr;
	private int rbi;
	private int bb;
	private int hp;
	private int k;
	/**
	 * The only fractional field; every other figure is an int.
	 */
	private double ip;
	private int er;
	private int hitsallow;
	private int sobyp;

	/**
	 * Sets each field through its setter to 0, 0.0 or an empty name, so a new instance returns ""
	 * rather than null for the name. hitsallow is not set here and keeps Java's default 0.
	 */
	public Oppresult()
	{
		setOpntteam_id(0);
		setOpntteam_name("");
		setVictory(0);
		setLoose(0);
		setIp(0.0);
		setEr(0);
		setSobyp(0);
		setAtbat(0);
		setSingle(0);
		set_double(0);
		setTriple(0);
		setHr(0);
		setRbi(0);
		setK(0);
		setBb(0);
		setHp(0);
	}
	
	public int get_double() {
		return _double;
	}
	public void set_double(int _double) {
		this._double = _double;
	}
	public int getAtbat() {
		return atbat;
	}
	public void setAtbat(int atbat) {
		this.atbat = atbat;
	}
	public int getHr() {
		return hr;
	}
	public void setHr(int hr) {
		this.hr = hr;
	}
	public int getLoose() {
		return loose;
	}
	public void setLoose(int loose) {
		this.loose = loose;
	}
	public int getOpntteam_id() {
		return opntteam_id;
	}
	public void setOpntteam_id(int opntteam_id) {
		this.opntteam_id = opntteam_id;
	}
	public String getOpntteam_name() {
		return opntteam_name;
	}
	public void setOpntteam_name(String string) {
		this.opntteam_name = string;
	}
	public int getRbi() {
		return rbi;
	}
	public void setRbi(int rbi) {
		this.rbi = rbi;
	}
	public int getSingle() {
		return single;
	}
	public void setSingle(int single) {
		this.single = single;
	}
	public int getTriple() {
		return triple;
	}
	public void setTriple(int triple) {
		this.triple = triple;
	}
	public int getVictory() {
		return victory;
	}
	public void setVictory(int victory) {
		this.victory = victory;
	}
	public int getEr() {
		return er;
	}
	public void setEr(int er) {
		this.er = er;
	}
	public double getIp() {
		return ip;
	}
	public void setIp(double ip) {
		this.ip = ip;
	}
	public int getK() {
		return k;
	}
	public void setK(int k) {
		this.k = k;
	}
	public int getSobyp() {
		return sobyp;
	}
	public void setSobyp(int sobyp) {
		this.sobyp = sobyp;
	}
	public int getBb() {
		return bb;
	}
	public void setBb(int bb) {
		this.bb = bb;
	}
	public int getHp() {
		return hp;
	}
	public void setHp(int hp) {
		this.hp = hp;
	}
	public int getHitsallow() {
		return hitsallow;
	}
	public void setHitsallow(int hitsallow) {
		this.hitsallow = hitsallow;
	}
}
