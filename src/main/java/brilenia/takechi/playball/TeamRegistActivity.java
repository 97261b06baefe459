/*
 * Registers, updates and deletes teams, and lists every stored team with its record. A team is
 * either the user's own (belong 1) or an opponent (belong 0). onCreate wires the buttons,
 * checkbox, list and date pickers. Tapping a list row copies that team into the form and sets
 * team_id, which puts the register button into update mode behind a confirmation dialog.
 * execInsert validates the form, writes one Team through DBAdapter, rebuilds the list with
 * ListTeamAdapter.makeTeamList and then calls clearInput, which sets team_id back to -1.
 */
package brilenia.takechi.playball;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * チーム情報登録・更新.
 */
public class TeamRegistActivity extends AppCompatActivity {

    // 終了日仮初期値
    private static int end_y = 2100;
    /**
     * Months held here run from 1 to 12, as getDate and the Team setters take them; the date
     * pickers subtract one when opening and add one on return. Being static, these fields outlive
     * the activity instance, so a new screen shows the period last picked or loaded rather than
     * these initial values.
     */
    private static int end_m = 4;
    private static int end_d = 1;
    // 開始日仮初期値
    private static int start_y = 2000;
    /**
     * The start fields are written by the start picker and by a list-row click, and execInsert
     * reads them for both kinds of team.
     */
    private static int start_m = 4;
    private static int start_d = 2;

    // 日付のデフォルト(2000/3/1)
    final Integer[] defaultdate = {2000, 3, 1};

    // 選択されたチームのid(修正のとき使う)
    private static int team_id = -1;
    // DBアダプター
    static DBAdapter dbadp;
    // リストから選択されたチーム(リストadapterで修正時に使う)
    private Team selteam = null;
    // チームリスト
    private ListTeamAdapter ltadapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // dbadp is created before the list adapter further down because the ListTeamAdapter
        // constructor calls makeTeamList, which opens dbadp.
        setContentView(R.layout.activity_team);
        // The keyboard stays hidden when the screen opens; it appears only when an edit field
        // gains focus and chgsoftkeybord asks for it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // DB(adapter)のインスタンス生成
        dbadp = new DBAdapter(this);
        // A fresh screen starts in insert mode, however the last one was left; a recreated one
        // (after rotation) keeps the team it was editing.
        if( null == savedInstanceState ) {
            team_id = -1;
        }

        // 背番号はじめ、項目を非表示にする
        findViewById(R.id.TeamtblR2).setVisibility(View.INVISIBLE);
        // Rows R3 and R4 stay hidden in both branches of the checkbox listener below, so R2 is the
        // only one of these rows that ever becomes visible.
        findViewById(R.id.TeamtblR3).setVisibility(View.INVISIBLE);
        findViewById(R.id.TeamtblR4).setVisibility(View.INVISIBLE);

        // 期間日付の初期値を表示
        TextView tv = findViewById(R.id.tvGR2);
        tv.setText(" " + getDate(start_y, start_m, start_d));
        tv = findViewById(R.id.textViewBlgEnd);
        tv.setText(" " + getDate(end_y, end_m, end_d));

        // フォーカス時のソフトキーボード処理追加：チーム名
        EditText ed = findViewById(R.id.editTxtTeam);
        // Both edit fields share chgsoftkeybord: gaining focus requests the keyboard and losing
        // focus hides it.
        ed.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                chgsoftkeybord(v, hasFocus);
            }
        });

        // フォーカス時のソフトキーボード処理追加：背番号
        ed = findViewById(R.id.editBackNum);
        ed.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                chgsoftkeybord(v, hasFocus);
            }
        });

        // 登録/修正ボタンのイベント処理設定
        Button bn = findViewById(R.id.btnTeamReg);
        bn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // team_id is -1 only in insert mode; any other value was set by a list-row click,
                // so the user must confirm before the selected team is overwritten. Both paths end
                // in execInsert, which passes team_id along with the form.
                if( -1 != team_id ) {
                    new AlertDialog.Builder(TeamRegistActivity.this)
                            .setTitle(getString(R.string.msg_upd_confirm))
                            .setPositiveButton(getString(R.string.msg_continue), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    execInsert();
                                }
                            })
                            .setNegativeButton(getString(R.string.msg_stop), new DialogInterface.OnClickListener() {
                                // Cancelling leaves the form and team_id unchanged, so the user
                                // can keep editing the selected team.
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            })
                            .show();
                }
                else {
                    execInsert();
                }
            }
        });

        // 所属チェックボックスのイベント処理設定
        CheckBox chkbx = findViewById(R.id.teamBelong);
        chkbx.setOnCheckedChangeListener( new CheckBox.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking the box shows row R2 for back-number entry and unchecking hides it;
                // execInsert also ignores the back number for an unchecked team.
                if( isChecked == true ) {
                    // 背番号を表示
                    findViewById(R.id.TeamtblR2).setVisibility(View.VISIBLE);
                    findViewById(R.id.TeamtblR3).setVisibility(View.INVISIBLE);
                    findViewById(R.id.TeamtblR4).setVisibility(View.INVISIBLE);
                }
                else {
                    // 背番号を非表示
                    findViewById(R.id.TeamtblR2).setVisibility(View.INVISIBLE);
                    findViewById(R.id.TeamtblR3).setVisibility(View.INVISIBLE);
                    findViewById(R.id.TeamtblR4).setVisibility(View.INVISIBLE);
                }
                // ソフトキーボードを閉じる
                chgsoftkeybord(buttonView, false);

            }
        });

        // BACKボタンのイベント処理設定
        Button btnback = findViewById(R.id.btn_TeamBack);
        btnback.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Resets the form and the static team_id before the activity closes.
                clearInput();
                finish();
            }
        });

        // 削除ボタンのイベント処理設定
        bn = findViewById(R.id.btn_delete);
        bn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                int team;

                // Nothing happens unless a team was picked from the list; selteam is null on a
                // fresh screen and after clearInput.
                if( null != selteam ) {
                    team = selteam.getid();
                    // The database stays open across the game-result search. Each branch below
                    // closes it, and the dialog branch closes it only once the user presses one of
                    // its buttons.
                    dbadp.open();

                    GameResult gr;
                    gr = new GameResult();
                    // Only one id is set on the search object, chosen by the team's belong value:
                    // own teams are looked up by team id, opponents by opponent id.
                    gr.SqlConditionInit();

                    // 所属チームの場合は自チームID、対戦チームの場合は相手チームIDで検索
                    if (1 == selteam.getBelong()) {
                        gr.setTeam_id(team);
                    } else {
                        gr.setOpntteam_id(team);
                    }

                    // A non-empty search result leads to a confirmation dialog before deleting; an
                    // empty result deletes at once.
                    if (dbadp.serch_gameresult(gr, true).size() != 0) {
                        new AlertDialog.Builder(TeamRegistActivity.this)
                                .setTitle(getString(R.string.msg_tmdel_confirm))
                                .setPositiveButton(getString(R.string.msg_continue), new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The database is closed before the list is rebuilt,
                                        // because makeTeamList opens and closes dbadp itself.
                                        dbadp.delete_team(selteam.getid());
                                        dbadp.close();
                                        if (null != ltadapter) {
                                            ltadapter.makeTeamList();
                                            ltadapter.notifyDataSetChanged();
                                        }
                                        clearInput();
                                    }
                                })
                                .setNegativeButton(getString(R.string.msg_stop), new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dbadp.close();
                                    }
                                })
                                .show();
                    } else {
                        // Follows the same order as the confirmed branch: delete, close, rebuild
                        // the list, then clear the form so team_id returns to -1.
                        dbadp.delete_team(team);
                        dbadp.close();
                        if (null != ltadapter) {
                            ltadapter.makeTeamList();
                            ltadapter.notifyDataSetChanged();
                        }
                        clearInput();
                    }
                }
            }
        });

        // ListTeamAdapterを作成する
        ltadapter = new ListTeamAdapter(this);

        // チーム一覧をListViewで表示、イベント処理追加
        ListView listView = findViewById(R.id.listViewTeam);
        // The adapter already holds the rows loaded by its constructor, which needs the dbadp
        // created above.
        listView.setAdapter(ltadapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            // リストがクリックされたときのイベント
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // 選択された項目を取得する
                ListView listView = (ListView) parent;
                TextView tv;

                // 選択されたチーム:選択位置からTeam型でオブジェクトゲット
                selteam = (Team) listView.getItemAtPosition(position);
                // A non-negative team_id puts the register button into update mode until
                // clearInput resets it.
                team_id = selteam.getid();

                // チーム名編集テキストボックスにセット
                EditText ed;
                ed = findViewById(R.id.editTxtTeam);
                ed.setText(selteam.getName());

                // 所属チェックフラグをセット
                CheckBox chk;
                chk = findViewById(R.id.teamBelong);
                // setChecked fires the checkbox listener when the state changes, so the
                // back-number row follows the loaded team's belong value.
                if( 1 == selteam.getBelong() ) {
                    chk.setChecked(true);
                }
                else {
                    chk.setChecked(false);
                }

                // 期間開始をセット (an update stores start_* and end_*, so they take the team's period)
                start_y = selteam.getStartYear();
                start_m = selteam.getStartMonth();
                start_d = selteam.getStartDay();
                tv = findViewById(R.id.tvGR2);
                tv.setText(" " + getDate(selteam.getStartYear(), selteam.getStartMonth(), selteam.getStartDay()));

                // 期間終わりをセット
                end_y = selteam.getEndYear();
                end_m = selteam.getEndMonth();
                end_d = selteam.getEndDay();
                tv = findViewById(R.id.textViewBlgEnd);
                tv.setText(" " + getDate(selteam.getEndYear(), selteam.getEndMonth(), selteam.getEndDay()));

                // 背番号をセット
                ed = findViewById(R.id.editBackNum);
                // For opponent teams this is the empty back number that execInsert stores for
                // them.
                ed.setText(selteam.getBacknumber());
                // 守備ポジションをセット
                Spinner spin = findViewById(R.id.spindefencr);
                // Defence is stored as a spinner position by execInsert (getSelectedItemPosition),
                // so the same index restores the selection; getView maps positions 0 to 3 to
                // position labels.
                spin.setSelection(selteam.getDefence());
            }
        });

        // 期間開始日ボタンのイベント処理設定
        Button btn = findViewById(R.id.btnBlgFrom);
        btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // ダイアログ開く
                new DatePickerDialog( TeamRegistActivity.this, new DatePickerDialog.OnDateSetListener() {
                    // 日付が選択されたときの処理
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        start_y = year;
                        // DatePicker months are 0-based: picking April gives month 3, which is
                        // stored as start_m 4. For the same reason the dialog below opens with
                        // start_m - 1.
                        start_m = month + 1;
                        start_d = day;
                        // テキスト描画
                        TextView tv = findViewById(R.id.tvGR2);
                        tv.setText( " " + getDate(start_y, start_m, start_d));
                    }
                }, start_y, start_m - 1, start_d).show();
            }
        });
        // 期間終了日ボタンのイベント処理設定
        btn = findViewById(R.id.btnBlgTo);
        btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // ダイアログ開く
                new DatePickerDialog( TeamRegistActivity.this, new DatePickerDialog.OnDateSetListener() {
                    // 日付が選択されたときの処理
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        end_y = year;
                        // Same conversion as the start date: a picked month of 11 is stored as
                        // end_m 12 and reopens as 11.
                        end_m = month + 1;
                        end_d = day;
                        // テキスト描画
                        TextView tv = findViewById(R.id.textViewBlgEnd);
                        tv.setText( " " + getDate(end_y, end_m, end_d));
                    }
                }, end_y, end_m - 1, end_d).show();
            }
        });

        // クリアボタンのイベント処理設定
        btn = findViewById(R.id.btnTeamClr);
        btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Clearing also drops the selected team, so the register button returns to insert
                // mode.
                clearInput();
            }
        });
    }

    /**
     * 表示用の日付文字列を生成する
     * @param year
     * @param month
     * @param day
     * @return 表示用の日付文字列
     */
    private String getDate(int year,int month,int day){
        String datestr;

        // Only the exact Japan locale (language ja, country JP) uses the numeric form, so 2000, 4,
        // 2 gives "2000.04.02". Any other default locale, including Japanese without a country,
        // gets the English form "Apr 02 2000".
        if (Locale.getDefault().equals(Locale.JAPAN)) {
            // 単なる数字表示
            datestr = Integer.toString(year) + "." + String.format("%02d", month) + "." + String.format("%02d", day);
        } else {
            // getMonthName returns an empty string for a month outside 1 to 12, and the text then
            // begins with a space.
            datestr = getMonthName(month) + " " + String.format("%02d", day) + " " + String.valueOf(year);
        }

        return datestr;
    }

    /**
     * データベースインサート関数
     */
    private void execInsert() {
        // Builds one Team from the form and writes it. The id is -1 for a new team, or the
        // selected team's id in update mode.
        Team team = new Team();

        // データベースのオープン
        dbadp.open();

        // 上書き処理判別の為
        team.setid(team_id);

        // チーム名のセット
        EditText ed = findViewById(R.id.editTxtTeam);
        // An empty name aborts: the error dialog is shown and the database opened above is closed.
        // No write or reset happens, so the input stays for correction. A name made only of spaces
        // passes this check.
        if (ed.getText().toString().equals("")) {
            new AlertDialog.Builder(TeamRegistActivity.this)
                    .setTitle(getString(R.string.msg_tm_error_2))
                    .setPositiveButton(getString(R.string.msg_back), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    })
                    .show();

            dbadp.close();
            return;
        }
        team.setName(ed.getText().toString());

        // 所属チェックボックスのチェック
        CheckBox chk = findViewById(R.id.teamBelong);
        int belong;
        // Belong 1 marks an own team and 0 an opponent; the list adapter and the delete search
        // branch on the same value.
        if( chk.isChecked() == true ) {
            belong = 1; // 所属
        }
        else {
            belong = 0; // 対戦
        }
        team.setBelong(belong);

        if( 1 == belong ) {
            // 背番号
            ed = findViewById(R.id.editBackNum);
            // Own teams also require a back number; an empty one aborts the same way as an empty
            // name.
            if (ed.getText().toString().equals("")) {
                new AlertDialog.Builder(TeamRegistActivity.this)
                        .setTitle(getString(R.string.msg_tm_error_1))
                        .setPositiveButton(getString(R.string.msg_back), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .show();

                dbadp.close();
                return;
            }
            team.setBacknumber(ed.getText().toString());
            // 所属チームの守備位置のセット
            Spinner spin = findViewById(R.id.spindefencr);
            // Stores the spinner's index, not its text; a list-row click restores it with
            // setSelection.
            team.setDefence(spin.getSelectedItemPosition());

            // 期間は選択年月日のセット
            team.setStartYear(start_y);
            team.setStartMonth(start_m);
            team.setStartDay(start_d);
            team.setEndYear(end_y);
            team.setEndMonth(end_m);
            team.setEndDay(end_d);
        }
        else {
            // Opponent teams store an empty back number and position 0, whatever the hidden fields
            // hold. Both branches take the period from the static date fields.
            team.setBacknumber("");
            team.setDefence(0);

            // 期間のセット
            team.setStartYear(start_y);
            team.setStartMonth(start_m);
            team.setStartDay(start_d);
            team.setEndYear(end_y);
            team.setEndMonth(end_m);
            team.setEndDay(end_d);
        }

        // チームDBインサート実行
        dbadp.insert_team(team);
        // データベースのクローズ
        dbadp.close();

        // リスト更新/再描画
        if (null != ltadapter) {
            // The list is rebuilt after close because makeTeamList opens and closes the same
            // DBAdapter.
            ltadapter.makeTeamList();
            ltadapter.notifyDataSetChanged();
        }

        // 終了メッセージ表示
        new AlertDialog.Builder(TeamRegistActivity.this)
                .setTitle(getString(R.string.msg_upd_finish))
                .setPositiveButton(getString(R.string.msg_back), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .show();

        // 「入力」クリア
        clearInput();
    }

    /**
     * 入力項目「クリア」
     */
    private void clearInput() {

        // チーム名
        EditText ed;
        ed = findViewById(R.id.editTxtTeam);
        // Resets the fields and the selection but not the static period dates, so the date labels
        // and the next save keep the last chosen period.
        ed.setText("");

        // 所属チェックフラグ
        CheckBox chk;
        chk = findViewById(R.id.teamBelong);
        // If the box was checked, unchecking fires its listener, which hides the back-number row
        // and the keyboard.
        chk.setChecked(false);

        // 背番号
        ed = findViewById(R.id.editBackNum);
        ed.setText("");

        // 守備ポジション
        Spinner spin = findViewById(R.id.spindefencr);
        spin.setSelection(0);

        // チームオブジェクト
        selteam = null;
        // With team_id at -1, the next register press inserts without a confirmation.
        team_id = -1;
    }

    /**
     * フォーカスに応じたソフトキーボードの表示/非表示切り替え
     * @param view
     * @param hasFocus
     */
    private void chgsoftkeybord(View view, boolean hasFocus) {
        InputMethodManager inputMethodManager;
        // HIDE_NOT_ALWAYS hides the keyboard unless it was shown with SHOW_FORCED. SHOW_IMPLICIT
        // marks the request as not made explicitly by the user.
        inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);

        // フォーカスが外れたらソフトキーボードを閉じる
        if( hasFocus == false ) {
            // ソフトキーボードを隠す
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
        else {
            inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * 月(1～12)の英語略称を取得
     */
    private String getMonthName(int month) {
        String moonth = "";

        // A month outside 1 to 12 matches no case, and the method returns the empty string.
        switch (month) {
            case 1:
                moonth = "Jan";
                break;
            case 2:
                moonth = "Feb";
                break;
            case 3:
                moonth = "Mar";
                break;
            case 4:
                moonth = "Apr";
                break;
            case 5:
                moonth = "May";
                break;
            case 6:
                moonth = "Jun";
                break;
            case 7:
                moonth = "Jul";
                break;
            case 8:
                moonth = "Aug";
                break;
            case 9:
                moonth = "Sep";
                break;
            case 10:
                moonth = "Oct";
                break;
            case 11:
                moonth = "Nov";
                break;
            case 12:
                moonth = "Dec";
                break;
        }

        return moonth;
    }

    /**
     * ListView(Team)用カスタムListAdapter
     */
    private class ListTeamAdapter extends ArrayAdapter {

        // リストに表示する内容のListViewデータ
        private List<Team> list = null;
        // Activityインスタンス
        private Context context;

        @Override
        public void notifyDataSetChanged() {
            // Delegates to ArrayAdapter, which makes the ListView call getCount and getView again;
            // callers run makeTeamList first so list holds fresh rows.
            super.notifyDataSetChanged();
        }

        /**
         * コンストラクタ
         */
        public ListTeamAdapter(Context context) {
            // Resource id 0 is passed because getView builds its rows in code. getCount and
            // getItem read list instead of the base class's item storage.
            super(context, 0);
            this.context = context;
            // Loading here makes list non-null before the ListView first calls getCount.
            makeTeamList();
        }

        /**
         * リスト内容の数を返す
         * @return リスト変数listのサイズ
         */
        @Override
        public int getCount() {
            return list.size();
        }

        /**
         * 指定した番号の行のデータを取り出す
         * @param position 行番号
         * @return 取り出した結果を返す参照
         */
        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position serves as the item id.
            return position;
        }

        /**
         * 指定した番号の行ビューを作る
         * @param position  行番号
         * @param cnvrtview 使いまわしのView参照
         * @param parent    全体を入れるView
         * @return 作りなおしたView
         */
        @Override
        public View getView(int position, View cnvrtview, ViewGroup parent) {
            LinearLayout layout = null;
            ViewHolder holder = null;

            // Each row is two stacked TextViews. Example: an own team Tigers with back number 7,
            // position 1, 3 wins, 2 losses and 0 draws shows "Tigers", a full-width space, the
            // backnum label, ":7" and the defence_c text, with team_result, " 3", kati, "2", hai
            // below.
            Team team = (Team)getItem(position);

            // A recycled view already carries its ViewHolder as its tag, so child views are
            // created only for new rows.
            if(cnvrtview == null){		//新しく行ビューを作る場合
                //レイアウトを作る
                layout = new LinearLayout(context);
                cnvrtview = layout;	//作ったレイアウトをViewにして返す
                layout.setOrientation(LinearLayout.VERTICAL);

                //子ビュー(TextView)のインスタンス作ってholderに持たせる
                holder = new ViewHolder();
                holder.tvName = new TextView(context);		//チーム名
                holder.tvTerm = new TextView(context);		//勝敗

                //layoutにTextViewを追加する
                layout.addView(holder.tvName);
                layout.addView(holder.tvTerm);

                //layout(親ビュー)とtextview(子ビュー)を関連づける
                cnvrtview.setTag(holder);
            }else{						//使いまわし(作成済み)の場合
                //子ビューのViewHolderのインスタンス取得
                holder = (ViewHolder) cnvrtview.getTag();
            }

            // 行データのコンソリデーション
            StringBuffer sb = new StringBuffer(team.getName());
            // Own teams show the My* counters and opponents show the Victory/Loose/Draw counters.
            if( 1 == team.getBelong() ) {
                // 背番号
                sb.append("　" + getString(R.string.backnum) + ":" + team.getBacknumber());
                // ポジションの付加
                switch(team.getDefence())
                {
                    // A position outside 0 to 3 appends no position text.
                    case 0 :
                        sb.append(getString(R.string.defence_p));
                        break;
                    case 1 :
                        sb.append(getString(R.string.defence_c));
                        break;
                    case 2 :
                        sb.append(getString(R.string.defence_i));
                        break;
                    case 3 :
                        sb.append(getString(R.string.defence_o));
                        break;
                }

                // 自チーム成績
                StringBuffer sb2 = new StringBuffer(getString(R.string.team_result));
                // 勝敗が全て0の場合
                if( team.getMyvictory() == 0 && team.getMyloose() == 0 && team.getMydraw() == 0 ) {
                    // Three zero counts show the none string instead of "0 wins 0 losses".
                    sb2.append(getString(R.string.none));
                }
                else {
                    // 日本の場合の表記
                    if( Locale.getDefault().equals(Locale.JAPAN) ) {
                        sb2.append(" ");
                        sb2.append(team.getMyvictory() + getString(R.string.kati) + team.getMyloose() + getString(R.string.hai));
                        // Draws appear only when non-zero: in the Japan locale, 3 wins, 2 losses
                        // and 1 draw append 3, kati, 2, hai, 1, wake.
                        if( team.getMydraw() != 0 ) {
                            sb2.append(team.getMydraw() + getString(R.string.wake));
                        }
                    }
                    // 日本以外の場合の表記
                    else {
                        sb2.append(" ");
                        // Outside the Japan locale the counts are joined by the tai string, so 3,
                        // 2, 1 becomes 3, tai, 2, tai, 1, and a zero draw count is left off.
                        sb2.append(team.getMyvictory() + getString(R.string.tai) + team.getMyloose());
                        if( team.getMydraw() != 0 ) {
                            sb2.append(getString(R.string.tai) + team.getMydraw());
                        }
                    }
                }
                holder.tvTerm.setText(sb2);
            }
            else {
                // 対戦チーム成績
                StringBuffer sb2 = new StringBuffer(getString(R.string.team_result));
                // 勝敗が全て0の場合
                if( team.getVictory() == 0 && team.getLoose() == 0 && team.getDraw() == 0 ) {
                    // Opponent records follow the same formatting rules as own-team records, using
                    // the other counters.
                    sb2.append(getString(R.string.none));
                }
                else {
                    // 日本の場合の表記
                    if( Locale.getDefault().equals(Locale.JAPAN) ) {
                        sb2.append(" ");
                        sb2.append(team.getVictory() + getString(R.string.kati) + team.getLoose() + getString(R.string.hai));
                        if( team.getDraw() != 0 ) {
                            sb2.append(team.getDraw() + getString(R.string.wake));
                        }
                    }
                    // 日本以外の場合の表記
                    else {
                        sb2.append(" ");
                        sb2.append(team.getVictory() + getString(R.string.tai) + team.getLoose());
                        if( team.getDraw() != 0 ) {
                            sb2.append(getString(R.string.tai) + team.getDraw());
                        }
                    }
                }
                holder.tvTerm.setText(sb2);
            }

            // ビューにデータセット
            holder.tvName.setText(sb);

            return cnvrtview;
        }

        /**
         * 各ビューの一覧
         */
        private class ViewHolder{
            TextView tvName;		// チーム名
            TextView tvTerm;		// 勝敗
        }

        /**
         * リストにチーム情報追加
         */
        public void makeTeamList() {

            // リスト確保
            if(this.list == null){
                // The List is created once, then emptied and refilled on each call, so the adapter
                // always reads the same instance.
                list = new ArrayList<Team>();
            }
            // リストクリア
            this.list.removeAll(this.list);

            // データベースのオープン
            dbadp.open();

            // チーム一覧を検索
            List<Team> aplist = dbadp.search_team();
            // Teams are copied in the order search_team returns them; an empty result leaves the
            // list empty and the ListView blank.
            if( !aplist.isEmpty() ) {

                // リストに追加
                for (Team team : aplist) {
                    list.add(team);
                }
            }

            // データベースのクローズ
            dbadp.close();

            return;
        }
    }
}
