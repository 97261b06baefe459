/*
 * Provides the form for entering, editing and deleting one game's batting and pitching results.
 * onCreate loads all teams from DBAdapter and splits them into an opponent spinner and an own-team
 * spinner. Each spinner is paired with a static id list whose indices match its positions. The
 * "gr_id" intent extra picks the mode: FROM_MAINMENU starts a blank entry, and any other value
 * loads that record and stores its id in DspGrid. The register button checks the form and then
 * inserts it through registgame; in edit mode it deletes the shown record and inserts it again.
 * The date, id lists, adapter and DspGrid are static, so every instance shares them.
 */
package brilenia.takechi.playball;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class GameResultActivity extends Activity{

	/**
	 * Selected game date. The month is kept 1-based here (1 is January) and is turned back to
	 * 0-based only when passed to DatePickerDialog.
	 */
	private static int game_y;
	private static int game_m;
	private static int game_d;
	/**
	 * Suffixes that make the innings-pitched text be refused. Any text containing one of them
	 * fails, so "5.2" passes and "5.3" is refused; "10.35" is also refused because it contains
	 * ".3".
	 */
	private static final String[] iningE = {".3",".4",".5",".6",".7",".8",".9"};
	/**
	 * Opponent team ids in the same order as the opponent spinner's items, so spinner position i
	 * maps to ref_opnid.get(i).
	 */
	private static List<Integer> ref_opnid = new ArrayList<Integer>();
	/**
	 * Own team ids in the same order as the own-team spinner's items; registgame reads the chosen
	 * id by spinner position.
	 */
	private static List<Integer> ref_id = new ArrayList<Integer>();
	/**
	 * Opened and closed around each use rather than held open; set to null when the activity
	 * finishes from back, delete or edit-mode registration.
	 */
	private static DBAdapter dbadp;

	private final static int FROM_MAINMENU = -1; //-1取扱は注意する事
	/**
	 * Id of the record shown for editing, or FROM_MAINMENU when none is shown. The register button
	 * reads it to choose between insert and delete-then-insert, and the delete button does nothing
	 * while it is FROM_MAINMENU.
	 */
	private static int DspGrid = FROM_MAINMENU;

	/**
	 * Builds the form in three phases: spinners from the team table, then the existing record if
	 * one was requested, then the button listeners. Each phase depends on the one before, because
	 * loading a record looks up spinner positions in the id lists.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_game);

		// Defaults the date to today; Calendar.MONTH is 0-based, so January (0) becomes game_m 1.
		game_y = Calendar.getInstance().get(Calendar.YEAR);
		game_m = Calendar.getInstance().get(Calendar.MONTH) +1;
		game_d = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
		((Button)findViewById(R.id.btndayofgameset)).setText(getDate(game_y, game_m, game_d));

		dbadp = new DBAdapter(this);
		// The lists are static and outlive earlier instances, so they must be emptied before
		// refilling or their indices would no longer match the new adapters.
		ref_opnid.clear();
    	ref_id.clear();

		ArrayAdapter<String> s_opnadapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item);
		s_opnadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		ArrayAdapter<String> s_adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item);
		s_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		// Counts of teams added to each spinner; a spinner with zero entries gets no adapter and
		// is disabled.
		int opn_team = 0;
		int my_team = 0;
		dbadp.open();
		List<Team> ret = dbadp.search_team();
		if(!ret.isEmpty()){
			for(Team tm : ret){
				// Belong 0 marks an opponent team; any other value puts the team in the own-team
				// spinner, e.g. a team with belong 1 goes to spnTeam.
				if(0 == tm.getBelong()){
					s_opnadapter.add(tm.getName());
					ref_opnid.add(tm.getid());
					opn_team++;
				}else{
					s_adapter.add(tm.getName());
					ref_id.add(tm.getid());
					my_team++;
				}
			}
		}

		// An empty list leaves the spinner without an adapter; the register button catches this
		// later through ref_id/ref_opnid being empty.
		if(0 != opn_team ) ((Spinner)findViewById(R.id.spnOpntTeam)).setAdapter(s_opnadapter);
		else findViewById(R.id.spnOpntTeam).setEnabled(false);
		if(0 != my_team ) ((Spinner)findViewById(R.id.spnTeam)).setAdapter(s_adapter);
		else findViewById(R.id.spnTeam).setEnabled(false);

		// 結果表示/変更対処
        int j = Integer.valueOf(getIntent().getStringExtra("gr_id"));
        // j is the parsed "gr_id" extra. FROM_MAINMENU means a new entry; any other value is the
        // id of a stored result to show.
        if(FROM_MAINMENU != j){
			// Builds a search condition that carries only the id, so the query looks up that
			// single record.
			GameResult gr = new GameResult();
			gr.SqlConditionInit();
			gr.set_id(j);
			List<GameResult> ret_gr = dbadp.serch_gameresult(gr, true);
			if( !ret_gr.isEmpty() ){
				Iterator<GameResult> it = ret_gr.iterator();
				// Only the first returned record is shown.
				if(it.hasNext()){
					GameResult getgr = it.next();
					game_y = getgr.getYear();
					game_m = getgr.getMonth();
					game_d = getgr.getDay();
					((Button)findViewById(R.id.btndayofgameset)).setText(getDate(game_y, game_m, game_d));
					// Finds the spinner position whose team id equals the stored one. The loop
					// does not stop early, so the last match wins; with no match the spinner keeps
					// its default position.
					int i = 0;
					for(int dspid : ref_opnid){
						if(getgr.getOpntteam_id() == dspid){
							((Spinner)findViewById(R.id.spnOpntTeam)).setSelection(i);
						}
						i++;
					}
					// Same position lookup for the own-team spinner.
					i = 0;
					for(int dspid : ref_id){
						if(getgr.getTeam_id() == dspid){
							((Spinner)findViewById(R.id.spnTeam)).setSelection(i);
						}
						i++;
					}
					// registgame stores a blank competition as a single space, so a value that
					// trims to nothing is shown as an empty field.
					if(0 == getgr.getCompetition().trim().length()){
						((EditText)findViewById(R.id.editcompetition)).setText("");
					}else{
						((EditText)findViewById(R.id.editcompetition)).setText(getgr.getCompetition());
					}
					((EditText)findViewById(R.id.editteamscore)).setText(Integer.toString(getgr.getTeam_runs()));
					((EditText)findViewById(R.id.editopntscore)).setText(Integer.toString(getgr.getOpntteam_runs()));

					((EditText)findViewById(R.id.editAtBat)).setText(Integer.toString(getgr.getAtbat()));
					((EditText)findViewById(R.id.editSingle)).setText(Integer.toString(getgr.getSingle()));
					((EditText)findViewById(R.id.editDouble)).setText(Integer.toString(getgr.get_double()));
					((EditText)findViewById(R.id.editTriple)).setText(Integer.toString(getgr.getTriple()));
					((EditText)findViewById(R.id.editHR)).setText(Integer.toString(getgr.getHr()));
					((EditText)findViewById(R.id.editRBI)).setText(Integer.toString(getgr.getRbi()));
					((EditText)findViewById(R.id.editRuns)).setText(Integer.toString(getgr.getRuns()));
					((EditText)findViewById(R.id.editSH)).setText(Integer.toString(getgr.getSh()));
					((EditText)findViewById(R.id.editSF)).setText(Integer.toString(getgr.getSf()));
					((EditText)findViewById(R.id.editBB)).setText(Integer.toString(getgr.getBb()));
					((EditText)findViewById(R.id.editHP)).setText(Integer.toString(getgr.getHp()));
					((EditText)findViewById(R.id.editK)).setText(Integer.toString(getgr.getK()));
					((EditText)findViewById(R.id.editSB)).setText(Integer.toString(getgr.getSb()));
					((EditText)findViewById(R.id.editE)).setText(Integer.toString(getgr.getE()));

					((EditText)findViewById(R.id.editIP)).setText(Double.toString(getgr.getIp()));
					((EditText)findViewById(R.id.editHitsAllow)).setText(Integer.toString(getgr.getHitsallow()));
					((EditText)findViewById(R.id.editBBAllow)).setText(Integer.toString(getgr.getBballow()));
					((EditText)findViewById(R.id.editHPAllow)).setText(Integer.toString(getgr.getHpallow()));
					((EditText)findViewById(R.id.editSObyP)).setText(Integer.toString(getgr.getSobyp()));
					((EditText)findViewById(R.id.editER)).setText(Integer.toString(getgr.getEr()));

					((Spinner)findViewById(R.id.spntopic)).setSelection(getgr.getTopic());
					((Spinner)findViewById(R.id.spnWL)).setSelection(getgr.getWl());
				}
				// Recording the id switches the register button to the delete-and-reinsert path
				// and lets the delete button act.
				DspGrid = j;
				findViewById(R.id.btn_gamedel).setClickable(true);
			} else {
				//対象の試合結果なし(ありえない?)
				DspGrid = FROM_MAINMENU;
				// The id was given but the query found nothing, so the form behaves as a new entry
				// and delete cannot be pressed.
				findViewById(R.id.btn_gamedel).setClickable(false);
			}
        }else{
        	//対象の試合結果なし(新規)
			DspGrid = FROM_MAINMENU;
			// New entry: nothing to delete yet.
			findViewById(R.id.btn_gamedel).setClickable(false);
        }

		// Closed here because each later action opens the adapter for itself.
		dbadp.close();

		// Attaches the show/hide keyboard handlers to every text field.
		setfouchchg();

    	(findViewById(R.id.btndayofgameset)).setOnClickListener(
    			new View.OnClickListener(){
					@Override
					public void onClick(View v){
						// The dialog expects a 0-based month, so game_m is reduced by one when it
						// is passed in and raised by one when it comes back.
						new DatePickerDialog(GameResultActivity.this, new DatePickerDialog.OnDateSetListener(){
							@Override
							public void onDateSet(DatePicker view, int game_set_y, int game_set_m, int game_set_d){
								// For example, picking the month DatePicker reports as 11 stores
								// game_m 12, and the button then shows December.
								game_y = game_set_y;
								game_m = game_set_m + 1;
								game_d = game_set_d;
								((Button)findViewById(R.id.btndayofgameset)).setText(getDate(game_y, game_m, game_d));
							}
						}, game_y, game_m -1, game_d).show();
					}
    			}
    	);
		(findViewById(R.id.btn_gameback)).setOnClickListener(
    			new View.OnClickListener(){
    				@Override
	    			public void onClick(View v){
	    				// Empties the shared lists and drops the adapter reference before closing,
	    				// so nothing from this form is reused by the next instance's static state.
	    				ref_opnid.clear();
	    				ref_id.clear();
	    				dbadp = null;
	    				GameResultActivity.this.finish();
	    			}
    			}
    	);

		(findViewById(R.id.btn_gamereg)).setOnClickListener(
				new View.OnClickListener(){
    				@Override
	    			public void onClick(View v){
	    				// Checks run in a fixed order, and each failure shows its own message and
	    				// stops: a player must exist, innings pitched must have an allowed
	    				// fraction, and each team list must be non-empty with a selected position
	    				// inside it. registgame relies on these checks, since it reads the player
	    				// and the team ids without testing them.
	    				dbadp.open();
	    				if( null == dbadp.serch_player() ){
	    					new AlertDialog.Builder(GameResultActivity.this)
	    					  .setTitle(getString(R.string.msg_gr_err1))
	    					  .setPositiveButton(getString(R.string.msg_back), new DialogInterface.OnClickListener(){
	    						  @Override
	    						  public void onClick(DialogInterface dialog, int which){
	    							  //no Process.
	    						  }
	    					  }).show();
	    					// The adapter is closed before returning because the early exit skips
	    					// the close below.
	    					dbadp.close();
	    					return;
	    				}
	    				dbadp.close();

	    				EditText ipedit = findViewById(R.id.editIP);
	    				// This check runs before setspacezero, so an empty innings field passes
	    				// here and later becomes "0.0".
	    				for(int i = 0; i != iningE.length; i++){
	    					if(ipedit.getText().toString().contains(iningE[i]) ){
		    					new AlertDialog.Builder(GameResultActivity.this)
		    					  .setTitle(getString(R.string.msg_gr_err2))
		    					  .setPositiveButton(getString(R.string.msg_back), new DialogInterface.OnClickListener(){
		    						  @Override
		    						  public void onClick(DialogInterface dialog, int which){
		    							  //no Process.
		    						  }
		    					  }).show();
		    					return;
	    					}
	    				}

		    			// No own teams were loaded, so registgame would have no id to read.
		    			if( ref_id.isEmpty() ){
		    				new AlertDialog.Builder(GameResultActivity.this)
		    					 .setTitle(getString(R.string.msg_gr_err3))
		    					 .setPositiveButton(getString(R.string.msg_back), new DialogInterface.OnClickListener(){
		    						 @Override
		    						 public void onClick(DialogInterface dialog, int which){
		    							 //no Process.
		    						 }
		    					 }).show();
		    				return;
		    			}
		    			// A position at or past the list size would make ref_id.get fail in
		    			// registgame.
		    			if(ref_id.size() <= ((Spinner)findViewById(R.id.spnTeam)).getSelectedItemPosition() ){
		    				new AlertDialog.Builder(GameResultActivity.this)
		    					 .setTitle(getString(R.string.msg_gr_err4))
		    					 .setPositiveButton(getString(R.string.msg_back), new DialogInterface.OnClickListener(){
		    						 @Override
		    						 public void onClick(DialogInterface dialog, int which){
		    							 //no Process.
		    						 }
		    					 }).show();
		    				return;
		    			}
		    			// The same two checks for the opponent list.
		    			if( ref_opnid.isEmpty() ){
		    				new AlertDialog.Builder(GameResultActivity.this)
		    					 .setTitle(getString(R.string.msg_gr_err5))
		    					 .setPositiveButton(getString(R.string.msg_back), new DialogInterface.OnClickListener(){
		    						 @Override
		    						 public void onClick(DialogInterface dialog, int which){
		    							 //no Process.
		    						 }
		    					 }).show();
		    				return;
		    			}
		    			if(ref_opnid.size() <= ((Spinner)findViewById(R.id.spnOpntTeam)).getSelectedItemPosition() ){
		    				new AlertDialog.Builder(GameResultActivity.this)
		    					 .setTitle(getString(R.string.msg_gr_err6))
		    					 .setPositiveButton(getString(R.string.msg_back), new DialogInterface.OnClickListener(){
		    						 @Override
		    						 public void onClick(DialogInterface dialog, int which){
		    							 //no Process.
		    						 }
		    					 }).show();
		    				return;
		    			}

     					// New entry. The form first searches for results on the same date; a match
     					// only triggers a confirmation dialog and does not block saving.
     					if( FROM_MAINMENU == DspGrid ){
         					GameResult gr = new GameResult();
         					gr.SqlConditionInit();
         					gr.setYear(game_y);
         					gr.setMonth(game_m);
         					gr.setDay(game_d);
         					dbadp.open();
         					List<GameResult> ret = dbadp.serch_gameresult(gr, true);
    						dbadp.close();

         					if(ret.isEmpty()){
     	    					// setspacezero must run first so every numeric field parses.
     	    					// registgame checks ranges again and refuses an out-of-range form,
     	    					// and inputclear runs only if the form is valid, so a refused form
     	    					// keeps what was typed.
     	    					setspacezero();
     	    					registgame();
	 	    					if(isValidEditTextValue()) inputclear();
         					}else{	//同一日付のゲーム結果が存在するので登録するか確認
             					new AlertDialog.Builder(GameResultActivity.this)
             					  .setTitle(getString(R.string.msg_add_confirm))
             					  .setPositiveButton(getString(R.string.msg_continue), new DialogInterface.OnClickListener(){
             						  @Override
             						  public void onClick(DialogInterface dialog, int which){
     	    		   					  // Runs only after the user confirms adding a second
     	    		   					  // result on the same date.
     	    		   					  setspacezero();
     	    		   					  registgame();
	     			    				  if(isValidEditTextValue()) inputclear();
             						  }
             					  })
             					  .setNegativeButton(getString(R.string.msg_stop), new DialogInterface.OnClickListener() {
             						  @Override
             						  public void onClick(DialogInterface dialog, int which){
             							  //no process
             						  }
             					  }).show();
        						// The dialog does not block, so this returns at once; saving
        						// happens only in the positive-button handler.
        						return;
         					}
	     				}else{ //Update
	     					// An edit is saved as a delete of the shown record followed by a fresh
	     					// insert, not as an in-place update. A form out of range deletes nothing:
	     					// registgame then only shows its refusal and the form stays as typed.
	     					setspacezero();
	     					if(isValidEditTextValue()){
	     						dbadp.open();
	     						// Delete uses DspGrid before registgame resets it to
	     						// FROM_MAINMENU. Because of that reset, a second press saves as a
	     						// new entry instead of replacing a record again.
	     						dbadp.delete_gameresult(DspGrid);
	     						dbadp.close();
	     						registgame();
	     						// In edit mode the completion dialog from registgame finishes the
	     						// activity when closed, so this clear affects only what shows
	     						// until then.
	     						inputclear();
	     					}else{
	     						registgame();
	     					}
	     				}
	    			}
				}
		);
		// Deletes the shown record after confirmation. The adapter is opened before the
		// confirmation dialog appears, and each of its two buttons closes it.
		findViewById(R.id.btn_gamedel).setOnClickListener(
				new View.OnClickListener(){
					@Override
					public void onClick(View v){
						if(FROM_MAINMENU != DspGrid){
							dbadp.open();
                         	new AlertDialog.Builder(GameResultActivity.this)
                         	  .setTitle(getString(R.string.msg_del_confirm))
                         	  .setPositiveButton(getString(R.string.msg_continue), new DialogInterface.OnClickListener(){
                         		  @Override
                         		  public void onClick(DialogInterface dialog, int which){
                         			  // Deletes by the id stored when the record was loaded.
                         			  dbadp.delete_gameresult(DspGrid);
         	         				  // Completion dialog; its button closes the activity only
         	         				  // when it was opened with a record id, using the same
         	         				  // cleanup as the back button.
         	         				  new AlertDialog.Builder(GameResultActivity.this)
         	         					.setTitle(getString(R.string.msg_del_finish))
         	         					.setPositiveButton(getString(R.string.msg_back), new DialogInterface.OnClickListener(){
											@Override
											public void onClick(DialogInterface dialog, int which) {
												if(FROM_MAINMENU != Integer.valueOf(getIntent().getStringExtra("gr_id")) ){
													ref_opnid.clear();
													ref_id.clear();
													dbadp = null;
													GameResultActivity.this.finish(); //activityを終了する
												}
											}
         	         					}).show();
	    			    			  // Show does not block, so these lines run immediately after
	    			    			  // the delete, while the completion dialog is still on
	    			    			  // screen. They reset the form to a blank new entry.
	    			    			  dbadp.close();
	    			    			  DspGrid = FROM_MAINMENU;
	    			    			  inputclear();
         						}
         					  })
         					  .setNegativeButton(getString(R.string.msg_stop), new DialogInterface.OnClickListener(){
         						  @Override
         						  public void onClick(DialogInterface dialog, int which){
         							  // Cancel only releases the adapter opened when delete was
         							  // pressed.
         							  dbadp.close();
         						  }
         					  }).show();
						}
					}
				}
		);
	}

	/**
	 * Parses each capped field and returns false if any exceeds 999. Every check runs, with no
	 * early exit. The fields must already hold numbers, which setspacezero ensures for empty ones.
	 * For example, at-bats "999" passes and "1000" fails; innings pitched is parsed as a double,
	 * so "999.2" fails.
	 */
	private boolean isValidEditTextValue(){
		boolean bret = true;
		if(999 < Integer.valueOf(((EditText)findViewById(R.id.editAtBat)).getText().toString() )){
			bret = false;
		}
		if(999 < Integer.valueOf(((EditText)findViewById(R.id.editSingle)).getText().toString() )){
			bret = false;
		}
		if(999 < Integer.valueOf(((EditText)findViewById(R.id.editDouble)).getText().toString() )){
			bret = false;
		}
		if(999 < Integer.valueOf(((EditText)findViewById(R.id.editTriple)).getText().toString() )){
			bret = false;
		}
		if(999 < Integer.valueOf(((EditText)findViewById(R.id.editHR)).getText().toString() )){
			bret = false;
		}
		if(999 < Integer.valueOf(((EditText)findViewById(R.id.editRBI)).getText().toString() )){
			bret = false;
		}
		if(999 < Integer.valueOf(((EditText)findViewById(R.id.editRuns)).getText().toString() )){
			bret = false;
		}
		if(999 < Integer.valueOf(((EditText)findViewById(R.id.editSH)).getText().toString() )){
			bret = false;
		}
		if(999 < Integer.valueOf(((EditText)findViewById(R.id.editSF)).getText().toString() )){
			bret = false;
		}
		if(999 < Integer.valueOf(((EditText)findViewById(R.id.editBB)).getText().toString() )){
			bret = false;
		}
		if(999 < Integer.valueOf(((EditText)findViewById(R.id.editHP)).getText().toString() )){
			bret = false;
		}
		if(999 < Integer.valueOf(((EditText)findViewById(R.id.editK)).getText().toString() )){
			bret = false;
		}
		if(999 < Integer.valueOf(((EditText)findViewById(R.id.editSB)).getText().toString() )){
			bret = false;
		}
		if(999 < Integer.valueOf(((EditText)findViewById(R.id.editE)).getText().toString() )){
			bret = false;
		}
		// Innings pitched is compared as a double because it carries a fraction.
		if(999 < Double.valueOf(((EditText)findViewById(R.id.editIP)).getText().toString() )){
			bret = false;
		}
		if(999 < Integer.valueOf(((EditText)findViewById(R.id.editSObyP)).getText().toString() )){
			bret = false;
		}
		if(999 < Integer.valueOf(((EditText)findViewById(R.id.editHitsAllow)).getText().toString() )){
			bret = false;
		}
		if(999 < Integer.valueOf(((EditText)findViewById(R.id.editBBAllow)).getText().toString() )){
			bret = false;
		}
		if(999 < Integer.valueOf(((EditText)findViewById(R.id.editER)).getText().toString() )){
			bret = false;
		}
		return bret;
	}

	/**
	 * Reads the whole form into a GameResult and inserts it for the single player that
	 * serch_player returns, then shows a completion dialog. An out-of-range form shows an error
	 * and saves nothing. Callers must run setspacezero and the register button's checks first,
	 * since every field is parsed and team ids are read by spinner position without further tests.
	 */
	private void registgame(){
		int getpid;
		int i;

		if( !isValidEditTextValue() ){
			new AlertDialog.Builder(this)
			  .setTitle(getString(R.string.msg_add_range_err))
			  .setPositiveButton(getString(R.string.msg_back), new DialogInterface.OnClickListener(){
				  @Override
				  public void onClick(DialogInterface dialog, int which){
					  //no process
				  }
			  }).show();
			return;
		}

		GameResult gr = new GameResult();
		gr.setYear(game_y);
		gr.setMonth(game_m);
		gr.setDay(game_d);
		// The spinner position is an index into the parallel id list built in onCreate; the
		// register button has already checked that it is inside the list.
		i = ((Spinner)findViewById(R.id.spnTeam)).getSelectedItemPosition();
		gr.setTeam_id(ref_id.get(i));
		i = ((Spinner)findViewById(R.id.spnOpntTeam)).getSelectedItemPosition();
		gr.setOpntteam_id(ref_opnid.get(i));
		gr.setTeam_runs(Integer.valueOf(((EditText)findViewById(R.id.editteamscore)).getText().toString() ));
		gr.setOpntteam_runs(Integer.valueOf(((EditText)findViewById(R.id.editopntscore)).getText().toString() ));
		gr.setAtbat(Integer.valueOf(((EditText)findViewById(R.id.editAtBat)).getText().toString()) );
		gr.setSingle(Integer.valueOf(((EditText)findViewById(R.id.editSingle)).getText().toString()) );
		gr.set_double(Integer.valueOf(((EditText)findViewById(R.id.editDouble)).getText().toString()) );
		gr.setTriple(Integer.valueOf(((EditText)findViewById(R.id.editTriple)).getText().toString()) );
		gr.setHr(Integer.valueOf(((EditText)findViewById(R.id.editHR)).getText().toString()) );
		gr.setRbi(Integer.valueOf(((EditText)findViewById(R.id.editRBI)).getText().toString()) );
		gr.setRuns(Integer.valueOf(((EditText)findViewById(R.id.editRuns)).getText().toString()) );
		gr.setSh(Integer.valueOf(((EditText)findViewById(R.id.editSH)).getText().toString()) );
		gr.setSf(Integer.valueOf(((EditText)findViewById(R.id.editSF)).getText().toString()) );
		gr.setBb(Integer.valueOf(((EditText)findViewById(R.id.editBB)).getText().toString()) );
		gr.setHp(Integer.valueOf(((EditText)findViewById(R.id.editHP)).getText().toString()) );
		gr.setK(Integer.valueOf(((EditText)findViewById(R.id.editK)).getText().toString()) );
		gr.setSb(Integer.valueOf(((EditText)findViewById(R.id.editSB)).getText().toString()) );
		gr.setE(Integer.valueOf(((EditText)findViewById(R.id.editE)).getText().toString()) );
		gr.setIp(Double.valueOf(((EditText)findViewById(R.id.editIP)).getText().toString()) );
		gr.setSobyp(Integer.valueOf(((EditText)findViewById(R.id.editSObyP)).getText().toString()) );
		gr.setHitsallow(Integer.valueOf(((EditText)findViewById(R.id.editHitsAllow)).getText().toString()) );
		gr.setBballow(Integer.valueOf(((EditText)findViewById(R.id.editBBAllow)).getText().toString()) );
		gr.setHpallow(Integer.valueOf(((EditText)findViewById(R.id.editHPAllow)).getText().toString()) );
		gr.setEr(Integer.valueOf(((EditText)findViewById(R.id.editER)).getText().toString()) );
		gr.setTopic(((Spinner)findViewById(R.id.spntopic)).getSelectedItemPosition());
		gr.setWl(((Spinner)findViewById(R.id.spnWL)).getSelectedItemPosition());

		// A blank field and a field still holding the placeholder text set by inputclear are both
		// stored as a single space. The load code in onCreate treats that single space as empty.
		if( ((EditText)findViewById(R.id.editcompetition)).getText().toString().trim().equals("") ){
			gr.setCompetition(" ");
		}else{
			if( ((EditText)findViewById(R.id.editcompetition)).getText().toString().trim().equals(getString(R.string.edcompetition)) ){
				gr.setCompetition(" ");
			}else{
				gr.setCompetition(((EditText)findViewById(R.id.editcompetition)).getText().toString());
			}
		}

		dbadp.open();
		// serch_player was checked for null in the register handler before this point.
		getpid = dbadp.serch_player().get_id();
		gr.setPlayer_id(getpid);
		dbadp.insert_gameresult(gr);
		dbadp.close();

		// In new-entry mode the dialog just closes, leaving the activity open for the next game;
		// when opened with a record id, closing it ends the activity.
		new AlertDialog.Builder(this)
		  .setTitle(getString(R.string.msg_add_finish))
		  .setPositiveButton(getString(R.string.msg_back), new DialogInterface.OnClickListener(){
			  @Override
			  public void onClick(DialogInterface dialog, int which){
				  if(FROM_MAINMENU != Integer.valueOf(getIntent().getStringExtra("gr_id")) ){
						ref_opnid.clear();
			    		ref_id.clear();
			    		dbadp = null;
			    		GameResultActivity.this.finish(); //activityを終了する
					}
			  }
		  }).show();
		// After any save the form no longer refers to a stored record, so later presses insert,
		// and delete does nothing until the activity reloads.
		DspGrid = FROM_MAINMENU;
	}

	/**
	 * Writes "0", or "0.0" for innings pitched, into each numeric field that is exactly empty, so
	 * the Integer/Double parsing in isValidEditTextValue and registgame gets a number. The zeros
	 * stay visible in the form. Text made only of spaces is not equal to "" and is left unchanged.
	 */
	private void setspacezero(){
		if(true == ((EditText)findViewById(R.id.editteamscore)).getText().toString().equals("")){
			((EditText)findViewById(R.id.editteamscore)).setText("0");
		}
		if(true == ((EditText)findViewById(R.id.editopntscore)).getText().toString().equals("")){
			((EditText)findViewById(R.id.editopntscore)).setText("0");
		}
		if(true == ((EditText)findViewById(R.id.editAtBat)).getText().toString().equals("")){
			((EditText)findViewById(R.id.editAtBat)).setText("0");
		}
		if(true == ((EditText)findViewById(R.id.editSingle)).getText().toString().equals("")){
			((EditText)findViewById(R.id.editSingle)).setText("0");
		}
		if(true == ((EditText)findViewById(R.id.editDouble)).getText().toString().equals("")){
			((EditText)findViewById(R.id.editDouble)).setText("0");
		}
		if(true == ((EditText)findViewById(R.id.editTriple)).getText().toString().equals("")){
			((EditText)findViewById(R.id.editTriple)).setText("0");
		}
		if(true == ((EditText)findViewById(R.id.editHR)).getText().toString().equals("")){
			((EditText)findViewById(R.id.editHR)).setText("0");
		}
		if(true == ((EditText)findViewById(R.id.editRBI)).getText().toString().equals("")){
			((EditText)findViewById(R.id.editRBI)).setText("0");
		}
		if(true == ((EditText)findViewById(R.id.editRuns)).getText().toString().equals("")){
			((EditText)findViewById(R.id.editRuns)).setText("0");
		}
		if(true == ((EditText)findViewById(R.id.editSH)).getText().toString().equals("")){
			((EditText)findViewById(R.id.editSH)).setText("0");
		}
		if(true == ((EditText)findViewById(R.id.editSF)).getText().toString().equals("")){
			((EditText)findViewById(R.id.editSF)).setText("0");
		}
		if(true == ((EditText)findViewById(R.id.editBB)).getText().toString().equals("")){
			((EditText)findViewById(R.id.editBB)).setText("0");
		}
		if(true == ((EditText)findViewById(R.id.editHP)).getText().toString().equals("")){
			((EditText)findViewById(R.id.editHP)).setText("0");
		}
		if(true == ((EditText)findViewById(R.id.editK)).getText().toString().equals("")){
			((EditText)findViewById(R.id.editK)).setText("0");
		}
		if(true == ((EditText)findViewById(R.id.editSB)).getText().toString().equals("")){
			((EditText)findViewById(R.id.editSB)).setText("0");
		}
		if(true == ((EditText)findViewById(R.id.editE)).getText().toString().equals("")){
			((EditText)findViewById(R.id.editE)).setText("0");
		}
		if(true == ((EditText)findViewById(R.id.editIP)).getText().toString().equals("")){
			((EditText)findViewById(R.id.editIP)).setText("0.0");
		}
		if(true == ((EditText)findViewById(R.id.editSObyP)).getText().toString().equals("")){
			((EditText)findViewById(R.id.editSObyP)).setText("0");
		}
		if(true == ((EditText)findViewById(R.id.editHitsAllow)).getText().toString().equals("")){
			((EditText)findViewById(R.id.editHitsAllow)).setText("0");
		}
		if(true == ((EditText)findViewById(R.id.editBBAllow)).getText().toString().equals("")){
			((EditText)findViewById(R.id.editBBAllow)).setText("0");
		}
		if(true == ((EditText)findViewById(R.id.editHPAllow)).getText().toString().equals("")){
			((EditText)findViewById(R.id.editHPAllow)).setText("0");
		}
		if(true == ((EditText)findViewById(R.id.editER)).getText().toString().equals("")){
			((EditText)findViewById(R.id.editER)).setText("0");
		}
	}

	/**
	 * Resets the form for the next entry: today's date, zero in every count, first position in
	 * each spinner, and the competition placeholder, which registgame saves as blank if left
	 * unchanged.
	 */
	private void inputclear(){
		game_y = Calendar.getInstance().get(Calendar.YEAR);
		game_m = Calendar.getInstance().get(Calendar.MONTH) +1;
		game_d = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
		((Button)findViewById(R.id.btndayofgameset)).setText(getDate(game_y, game_m, game_d));

		((EditText)findViewById(R.id.editcompetition)).setText(R.string.edcompetition);
		((EditText)findViewById(R.id.editteamscore)).setText("0");
		((EditText)findViewById(R.id.editopntscore)).setText("0");
		((Spinner)findViewById(R.id.spnTeam)).setSelection(0);
		((Spinner)findViewById(R.id.spnOpntTeam)).setSelection(0);
		((EditText)findViewById(R.id.editAtBat)).setText("0");
		((EditText)findViewById(R.id.editSingle)).setText("0");
		((EditText)findViewById(R.id.editDouble)).setText("0");
		((EditText)findViewById(R.id.editTriple)).setText("0");
		((EditText)findViewById(R.id.editHR)).setText("0");
		((EditText)findViewById(R.id.editRBI)).setText("0");
		((EditText)findViewById(R.id.editRuns)).setText("0");
		((EditText)findViewById(R.id.editSH)).setText("0");
		((EditText)findViewById(R.id.editSF)).setText("0");
		((EditText)findViewById(R.id.editBB)).setText("0");
		((EditText)findViewById(R.id.editHP)).setText("0");
		((EditText)findViewById(R.id.editK)).setText("0");
		((EditText)findViewById(R.id.editSB)).setText("0");
		((EditText)findViewById(R.id.editE)).setText("0");
		((EditText)findViewById(R.id.editIP)).setText("0.0");
		((EditText)findViewById(R.id.editHitsAllow)).setText("0");
		((EditText)findViewById(R.id.editBBAllow)).setText("0");
		((EditText)findViewById(R.id.editHPAllow)).setText("0");
		((EditText)findViewById(R.id.editSObyP)).setText("0");
		((EditText)findViewById(R.id.editER)).setText("0");
		((Spinner)findViewById(R.id.spntopic)).setSelection(0);
		((Spinner)findViewById(R.id.spnWL)).setSelection(0);
	}

	/**
	 * Gives every text field the same focus handler, so the soft keyboard follows whichever field
	 * has focus.
	 */
	private void setfouchchg(){
		findViewById(R.id.editcompetition).setOnFocusChangeListener(
				new View.OnFocusChangeListener(){
					@Override
					public void onFocusChange(View v, boolean hasFocus){
						chgsoftkeybord(v, hasFocus);
					}
				}
		);
		findViewById(R.id.editteamscore).setOnFocusChangeListener(
				new View.OnFocusChangeListener(){
					@Override
					public void onFocusChange(View v, boolean hasFocus){
						chgsoftkeybord(v, hasFocus);
					}
				}
		);
		findViewById(R.id.editopntscore).setOnFocusChangeListener(
				new View.OnFocusChangeListener(){
					@Override
					public void onFocusChange(View v, boolean hasFocus){
						chgsoftkeybord(v, hasFocus);
					}
				}
		);
		findViewById(R.id.editAtBat).setOnFocusChangeListener(
				new View.OnFocusChangeListener(){
					@Override
					public void onFocusChange(View v, boolean hasFocus){
						chgsoftkeybord(v, hasFocus);
					}
				}
		);
		findViewById(R.id.editSingle).setOnFocusChangeListener(
				new View.OnFocusChangeListener(){
					@Override
					public void onFocusChange(View v, boolean hasFocus){
						chgsoftkeybord(v, hasFocus);
					}
				}
		);
		findViewById(R.id.editDouble).setOnFocusChangeListener(
				new View.OnFocusChangeListener(){
					@Override
					public void onFocusChange(View v, boolean hasFocus){
						chgsoftkeybord(v, hasFocus);
					}
				}
		);
		findViewById(R.id.editTriple).setOnFocusChangeListener(
				new View.OnFocusChangeListener(){
					@Override
					public void onFocusChange(View v, boolean hasFocus){
						chgsoftkeybord(v, hasFocus);
					}
				}
		);
		findViewById(R.id.editHR).setOnFocusChangeListener(
				new View.OnFocusChangeListener(){
					@Override
					public void onFocusChange(View v, boolean hasFocus){
						chgsoftkeybord(v, hasFocus);
					}
				}
		);
		findViewById(R.id.editRBI).setOnFocusChangeListener(
				new View.OnFocusChangeListener(){
					@Override
					public void onFocusChange(View v, boolean hasFocus){
						chgsoftkeybord(v, hasFocus);
					}
				}
		);
		findViewById(R.id.editRuns).setOnFocusChangeListener(
				new View.OnFocusChangeListener(){
					@Override
					public void onFocusChange(View v, boolean hasFocus){
						chgsoftkeybord(v, hasFocus);
					}
				}
		);
		findViewById(R.id.editSH).setOnFocusChangeListener(
				new View.OnFocusChangeListener(){
					@Override
					public void onFocusChange(View v, boolean hasFocus){
						chgsoftkeybord(v, hasFocus);
					}
				}
		);
		findViewById(R.id.editSF).setOnFocusChangeListener(
				new View.OnFocusChangeListener(){
					@Override
					public void onFocusChange(View v, boolean hasFocus){
						chgsoftkeybord(v, hasFocus);
					}
				}
		);
		findViewById(R.id.editBB).setOnFocusChangeListener(
				new View.OnFocusChangeListener(){
					@Override
					public void onFocusChange(View v, boolean hasFocus){
						chgsoftkeybord(v, hasFocus);
					}
				}
		);
		findViewById(R.id.editHP).setOnFocusChangeListener(
				new View.OnFocusChangeListener(){
					@Override
					public void onFocusChange(View v, boolean hasFocus){
						chgsoftkeybord(v, hasFocus);
					}
				}
		);
		findViewById(R.id.editK).setOnFocusChangeListener(
				new View.OnFocusChangeListener(){
					@Override
					public void onFocusChange(View v, boolean hasFocus){
						chgsoftkeybord(v, hasFocus);
					}
				}
		);
		findViewById(R.id.editSB).setOnFocusChangeListener(
				new View.OnFocusChangeListener(){
					@Override
					public void onFocusChange(View v, boolean hasFocus){
						chgsoftkeybord(v, hasFocus);
					}
				}
		);
		findViewById(R.id.editE).setOnFocusChangeListener(
				new View.OnFocusChangeListener(){
					@Override
					public void onFocusChange(View v, boolean hasFocus){
						chgsoftkeybord(v, hasFocus);
					}
				}
		);
		findViewById(R.id.editIP).setOnFocusChangeListener(
				new View.OnFocusChangeListener(){
					@Override
					public void onFocusChange(View v, boolean hasFocus){
						chgsoftkeybord(v, hasFocus);
					}
				}
		);
		findViewById(R.id.editHitsAllow).setOnFocusChangeListener(
				new View.OnFocusChangeListener(){
					@Override
					public void onFocusChange(View v, boolean hasFocus){
						chgsoftkeybord(v, hasFocus);
					}
				}
		);
		findViewById(R.id.editBBAllow).setOnFocusChangeListener(
				new View.OnFocusChangeListener(){
					@Override
					public void onFocusChange(View v, boolean hasFocus){
						chgsoftkeybord(v, hasFocus);
					}
				}
		);
		findViewById(R.id.editHPAllow).setOnFocusChangeListener(
				new View.OnFocusChangeListener(){
					@Override
					public void onFocusChange(View v, boolean hasFocus){
						chgsoftkeybord(v, hasFocus);
					}
				}
		);
		findViewById(R.id.editSObyP).setOnFocusChangeListener(
				new View.OnFocusChangeListener(){
					@Override
					public void onFocusChange(View v, boolean hasFocus){
						chgsoftkeybord(v, hasFocus);
					}
				}
		);
		findViewById(R.id.editER).setOnFocusChangeListener(
				new View.OnFocusChangeListener(){
					@Override
					public void onFocusChange(View v, boolean hasFocus){
						chgsoftkeybord(v, hasFocus);
					}
				}
		);
	}

    /**
     * Shows the keyboard when a field gains focus and hides it when the field loses focus.
     * SHOW_IMPLICIT and HIDE_NOT_ALWAYS let the system ignore the request when the user opened the
     * keyboard on purpose.
     */
    private void chgsoftkeybord(View v, boolean hasFocus){
		InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
		if( !hasFocus ){
			imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}else{
			imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
		}
   }

	/**
	 * Formats the date for the date button. Only an exact Japan or Taiwan default locale uses
	 * year/month/day with zero padding: month 4, day 5 gives the year followed by "/04/05". Every
	 * other locale gives month name, padded day and year, e.g. "Apr 05 " followed by the year.
	 */
	private String getDate(int year, int month, int day){
		String tmp_str;
		if( Locale.getDefault().equals(Locale.JAPAN) || Locale.getDefault().equals(Locale.TAIWAN) ){
			tmp_str = Integer.toString(year) + "/" + String.format("%02d", month) + "/" + String.format("%02d", day);
		}else{
			tmp_str = getMonthName(month) + String.format("%02d", day) + " " + String.valueOf(year);
		}
		return tmp_str;
	}

	/**
	 * Maps 1 to 12 to a three-letter English month name with a trailing space, so getDate needs no
	 * separator before the day; any other number returns an empty string.
	 */
	private String getMonthName(int month){
		String monthName = "";

		switch(month){
		case 1:
			monthName = "Jan ";
			break;
		case 2:
			monthName = "Feb ";
			break;
		case 3:
			monthName = "Mar ";
			break;
		case 4:
			monthName = "Apr ";
			break;
		case 5:
			monthName = "May ";
			break;
		case 6:
			monthName = "Jun ";
			break;
		case 7:
			monthName = "Jul ";
			break;
		case 8:
			monthName = "Aug ";
			break;
		case 9:
			monthName = "Sep ";
			break;
		case 10:
			monthName = "Oct ";
			break;
		case 11:
			monthName = "Nov ";
			break;
		case 12:
			monthName = "Dec ";
			break;
		}
		return monthName;
	}
}
