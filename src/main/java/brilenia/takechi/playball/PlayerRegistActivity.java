/*
 * Edits and saves a single player's profile on one screen. onCreate fills the maker spinner from
 * the database and records each maker's id in ref_id at the same position. It then calls
 * displayPlayer, which loads the stored player, if any, into the fields and into the static
 * player_id and birth date. The register button reads the fields back into a Player carrying
 * player_id, hands it to insert_player, then reloads. The date picker writes the static birth
 * fields, which the next save uses.
 */
package brilenia.takechi.playball;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PlayerRegistActivity extends AppCompatActivity  {

    /**
     * Static, so these values are shared by every instance and outlive a recreated screen within
     * the process. player_id holds the stored player's id, or -1 when displayPlayer finds none.
     */
    private static int player_id = -1;
    /**
     * Birth date with a 1-based month; 2000/4/2 is shown and saved until a stored player or the
     * date picker replaces it.
     */
    private static int birth_y = 2000;
    private static int birth_m = 4;
    private static int birth_d = 2;

    private static DBAdapter dbadp;
    /**
     * Maker ids in the same order as the maker spinner's entries, so spinner position n maps to
     * ref_id.get(n).
     */
    private static List<Integer> ref_id = new ArrayList<Integer>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);


		// Maker choice is offered only when the default locale equals Locale.JAPAN; elsewhere both
		// views are GONE and the save stores maker 0.
		if(Locale.getDefault().equals(Locale.JAPAN)){
			Spinner spn = findViewById(R.id.spnmaker);
			spn.setVisibility(View.VISIBLE);
			TextView txt = findViewById(R.id.textView6);
			txt.setVisibility(View.VISIBLE);
		}else{
			Spinner spn = findViewById(R.id.spnmaker);
			spn.setVisibility(View.GONE);
			TextView txt = findViewById(R.id.textView6);
			txt.setVisibility(View.GONE);
		}

	    // データベース
	    dbadp = new DBAdapter(this);

	    //登録ボタン押下処理
		Button btn_PlyRgst = findViewById(R.id.btn_player_reg);
		btn_PlyRgst.setOnClickListener(new View.OnClickListener(){
				public void onClick(View v){
					Player player;
			        //選手氏名を設定
					EditText editPlayerName = findViewById(R.id.editPlayerName);
			        String name = editPlayerName.getText().toString();
			        //選手氏名に名前が入力されていない場合
			        if(name.equals("")){
				        new AlertDialog.Builder(PlayerRegistActivity.this)
							.setTitle("名前を入力してください。")
					         .setPositiveButton(getString(R.string.msg_back),new DialogInterface.OnClickListener(){
							        @Override
												public void onClick(DialogInterface dialog, int id) {
									 return;
								}
							}).show();
				        return;
			        }
			        //身長に入力されていない場合
			        if(true == ((EditText)findViewById(R.id.editTall)).getText().toString().equals("")){
			        	((EditText)findViewById(R.id.editTall)).setText("0");
			        }
			        //体重に入力されていない場合
			        if(true == ((EditText)findViewById(R.id.editWeight)).getText().toString().equals("")){
			        	((EditText)findViewById(R.id.editWeight)).setText("0");
			        }

			        player = new Player();
			        player.set_id(player_id);
			        player.setYear(birth_y);
			        player.setMonth(birth_m);
			        player.setDay(birth_d);

			        Spinner spnBlood = findViewById(R.id.spnBlood);
			        // Blood, batting and pitching are saved as spinner positions and displayPlayer
			        // restores them with setSelection, so the round trip holds only while each
			        // spinner's entries keep their order.
			        int spnno = spnBlood.getSelectedItemPosition();
			        player.setBlood(spnno);

			        player.setName(name);

			        EditText editPlayerTall = findViewById(R.id.editTall);
			        // Blank height and weight were replaced with "0" above, so these parses never
			        // see an empty string, and the filled-in 0 stays visible in the field.
			        int tall = Integer.valueOf(editPlayerTall.getText().toString());
			        player.setTall(tall);

			        EditText editPlayerWeight = findViewById(R.id.editWeight);
			        int weight = Integer.valueOf(editPlayerWeight.getText().toString());
			        player.setWeight(weight);

			        Spinner spinbat = findViewById(R.id.spinbatting);
			        Spinner spinpiching = findViewById(R.id.spinpiching);
			        int batsta =  spinbat.getSelectedItemPosition();
			        int piSta =  spinpiching.getSelectedItemPosition();
			        player.setBat(batsta);
			        player.setPitch(piSta);

			        if(Locale.getDefault().equals(Locale.JAPAN)){
				        Spinner spnmaker = findViewById(R.id.spnmaker);
				        int intposi = spnmaker.getSelectedItemPosition();
				        // Converts the chosen spinner position to a maker id through ref_id, which
				        // onCreate filled in the adapter's order.
				        int iyoguid = ref_id.get(intposi);
				        player.setMaker(iyoguid);
			        }else{
			        	player.setMaker(0);
			        }

					dbadp.open();
					dbadp.insert_player(player);
					dbadp.close();
					// Reloads from the database so the screen and player_id reflect what was just
					// stored, however the dialog below is closed.
					displayPlayer();
			   	    new AlertDialog.Builder(PlayerRegistActivity.this)
						.setTitle(getString(R.string.msg_add_finish))
				         .setPositiveButton(getString(R.string.msg_back),new DialogInterface.OnClickListener(){
								 public void onClick(DialogInterface dialog,int id){
								 return;
							 }
						}).show();
				}
		});

		Button btnReturn = findViewById(R.id.btn_player_back);
		btnReturn.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v){
				// ref_id is static, so it is emptied before leaving; otherwise the next onCreate
				// would append a second copy of the maker ids after the first.
				ref_id.clear();
				finish();
			}
		});


		findViewById(R.id.editPlayerName).setOnFocusChangeListener(new View.OnFocusChangeListener(){
			@Override
			public void onFocusChange(View arg0, boolean arg1) {
				// arg1 is false when the field loses focus; only then is the keyboard hidden,
				// using the field's window token.
				if(!arg1){
						// キーボードを隠す
						InputMethodManager input_MethodManager =
						   (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
						input_MethodManager.hideSoftInputFromWindow(
															arg0.getWindowToken(),
															InputMethodManager.HIDE_NOT_ALWAYS);

				}
			}
		});

		findViewById(R.id.editTall).setOnFocusChangeListener(new View.OnFocusChangeListener(){
			@Override
			public void onFocusChange(View arg0, boolean arg1) {
				if(!arg1){
						// キーボードを隠す
						InputMethodManager input_MethodManager =
						   (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
						input_MethodManager.hideSoftInputFromWindow(
															arg0.getWindowToken(),
															InputMethodManager.HIDE_NOT_ALWAYS);

				}
			}
		});

		findViewById(R.id.editWeight).setOnFocusChangeListener(new View.OnFocusChangeListener(){
			@Override
			public void onFocusChange(View arg0, boolean arg1) {
				if(!arg1){
						// キーボードを隠す
						InputMethodManager input_MethodManager =
						   (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
						input_MethodManager.hideSoftInputFromWindow(
															arg0.getWindowToken(),
															InputMethodManager.HIDE_NOT_ALWAYS);

				}
			}
		});

		//メーカースピナーへの適用
        dbadp.open();

		// アダプタを作成
        ArrayAdapter<String> adapterMaker =
        	new ArrayAdapter<String>(
        			this,
        			android.R.layout.simple_spinner_item);
        adapterMaker.setDropDownViewResource(
        	android.R.layout.simple_spinner_dropdown_item);



        // serch_maker's list order becomes both the spinner order and ref_id's order, because the
        // loop below appends to each in step.
        List<YoguMaker> lstMaker = dbadp.serch_maker();

        Spinner spn = findViewById(R.id.spnmaker);


     	// スピナーにメーカー名を表示する
		for(YoguMaker maker:lstMaker ){
			adapterMaker.add(maker.getName());
            ref_id.add(maker.get_id());
		}
        spn.setAdapter(adapterMaker);

		dbadp.close();

       	//画面表示（データがあればそれを、なければ初期値を）
       	displayPlayer();

     // 日付ピッカー
		Button dateButton = findViewById(R.id.btn_birth);
		// Also covers the case with no stored player, where displayPlayer leaves the default
		// 2000/4/2 in place.
		TextView tvGR4 = findViewById(R.id.tvGR4);
		tvGR4.setText(" " + getDate(birth_y,birth_m,birth_d));
		dateButton.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v){
				DatePickerDialog datePickerDialog =
				new DatePickerDialog(PlayerRegistActivity.this,
					new DatePickerDialog.OnDateSetListener(){
						@Override
						public void onDateSet(DatePicker view, int _year , int _monthOfYear, int _dayOfMonth) {
							birth_y = _year;
							// DatePicker months are 0-based, so they are shifted both ways:
							// picking April gives _monthOfYear 3, stored as birth_m 4, and birth_m
							// 4 reopens the dialog at 3.
							birth_m = _monthOfYear+1;
							birth_d = _dayOfMonth;
							TextView tvGR4 = findViewById(R.id.tvGR4);
							tvGR4.setText(" " + getDate(birth_y,birth_m,birth_d));
						}
					}
				,birth_y, birth_m-1, birth_d);
				datePickerDialog.show();
			}
		});
    }

   @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_main, menu);
        return true;
    }

   /**
    * Loads the player returned by serch_player into the fields, the spinners and the static
    * player_id and birth date. It must run after ref_id is filled, because the maker selection is
    * found by searching ref_id. With no stored player it only sets player_id to -1, leaving the
    * fields and birth date as they are.
    */
   private void displayPlayer(){
       //選手氏名を設定
		EditText editPlayerName = findViewById(R.id.editPlayerName);
		EditText editPlayerTall = findViewById(R.id.editTall);
		EditText editPlayerWeight = findViewById(R.id.editWeight);

        dbadp.open();

        Player initplayer = dbadp.serch_player();
        if(initplayer != null){
        	    player_id = initplayer.get_id();
        		editPlayerName.setText(initplayer.getName());
    			editPlayerTall.setText(Integer.toString(initplayer.getTall()));
    			editPlayerWeight.setText(Integer.toString(initplayer.getWeight()));

    			birth_y = initplayer.getYear();
    			birth_m = initplayer.getMonth();
    			birth_d = initplayer.getDay();
    		   	TextView tvGR4 = findViewById(R.id.tvGR4);
    		   	tvGR4.setText(" " + getDate(birth_y,birth_m,birth_d));

    			Spinner spnblood = findViewById(R.id.spnBlood);
    			spnblood.setSelection(initplayer.getBlood());
    			Spinner spinbat = findViewById(R.id.spinbatting);
    			spinbat.setSelection(initplayer.getBat());
    			Spinner spinpiching = findViewById(R.id.spinpiching);
    			spinpiching.setSelection(initplayer.getPitch());

    			Spinner spnMaker = findViewById(R.id.spnmaker);
    			// Linear search for the player's maker id in ref_id; its index is the spinner
    			// position. For example, ref_id [3, 7, 9] and maker 7 select position 1. If the id
    			// is absent, the maker selection is left unchanged.
    			int intyguid = 0;
    			for(int iyguid : ref_id){
    				if(initplayer.getMaker() == iyguid){
    					spnMaker.setSelection(intyguid);
    					break;
    				}
    				intyguid++;
    			}

        }else{
        	    player_id = -1;
        }

        dbadp.close();

   }

   //日付設定（国際化対応）
   private String getDate(int currentYear,int currentMonth,int currentDay)
   {
   	 String strDate;

   	 // Only Japanese and Taiwanese locales get year-first numbers, e.g. 2000/04/02. Any other
   	 // locale gets month name, two-digit day and year, e.g. Apr.02 2000, with no space after the
   	 // month.
   	 if(Locale.getDefault().equals(Locale.JAPAN) || Locale.getDefault().equals(Locale.TAIWAN))
   	 {
   	 	//日本ローカルと台湾ローカルの場合
   		strDate = Integer.toString(currentYear)+"/"
			 + String.format("%02d",currentMonth) + "/"
			 + String.format("%02d",currentDay);
   	 }
   	 else
   	 {
		//その他のローカルの場合
   		strDate = getMonthName(currentMonth)
				 + String.format("%02d",currentDay) + " "
				 + String.valueOf(currentYear);
   	 }

   	 //フォーマットした日付を返す
   	 return (strDate);
   }

   //引数の月数をstring型のシングルバイトの月名に変換
   private String getMonthName(int month)
   {
   	 // Any month outside 1 to 12 falls through the switch and returns an empty string.
   	 String monthname = "";
   	 switch(month)
   	 {
   	   case 1:
   		 monthname = "Jan.";
   		 break;
   	   case 2:
   		 monthname = "Feb.";
   		 break;
   	   case 3:
   		 monthname = "Mar.";
   		 break;
   	   case 4:
   		 monthname = "Apr.";
   		 break;
   	   case 5:
   		 monthname = "May";
   		 break;
   	   case 6:
   		 monthname = "June";
   		 break;
   	   case 7:
   		 monthname = "July";
   		 break;
   	   case 8:
   		 monthname = "Aug.";
   		 break;
   	   case 9:
   		 monthname = "Sep.";
   		 break;
   	   case 10:
   		 monthname = "Oct.";
   		 break;
   	   case 11:
   		 monthname = "Nov.";
   		 break;
   	   case 12:
   		 monthname = "Dec.";
   		 break;
   	 }
   	 return(monthname);
   }

}
