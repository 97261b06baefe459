/*
 * Runs the main menu. It loads the layout, starts the mobile ads SDK and wires each menu button to
 * launch its screen. Only for the Japanese-Japan locale, it fills the scrolling banner with
 * today's incident or, if there is none, a trivia item chosen by the current minute.
 */
package brilenia.takechi.playball;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Calendar;
import java.util.Locale;

public class MainMenuActivity extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 画面表示
		setContentView(R.layout.activity_menu);
		// AdMobインスタンス化
		MobileAds.initialize(this, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {

			}
		});

		// 流れるテキスト初期化
		TextView tvMarquee = findViewById(R.id.marqueetxtview);
		// A TextView marquee scrolls only while selected, so this starts the banner animation.
		tvMarquee.setSelected(true);

		// This placeholder listener is replaced further down by the one that calls finish(), since
		// a view keeps only one click listener.
		Button btnExit = findViewById(R.id.btnmenu99);
		// ボタン押下時リスナー（何もしない。後でExitボタンとして再設定される）
		btnExit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
			}
		});

		// プレイヤー登録ボタン押下時
		View buttonPlayerList = findViewById(R.id.btnmenu1);
		buttonPlayerList.setOnClickListener( new View.OnClickListener() {
			@Override
			public void onClick (View v) {
				// プレイヤー登録画面呼び出し
				Intent intent = new Intent(getApplicationContext(), PlayerRegistActivity.class);
				startActivity(intent);
				return;
			}
		});

		// チーム登録ボタン押下時
		View buttonTeamList = findViewById(R.id.btnmenu2);
		buttonTeamList.setOnClickListener( new View.OnClickListener() {
			@Override
			public void onClick (View v) {
				// チーム登録画面呼び出し
				Intent intent = new Intent(getApplicationContext(), TeamRegistActivity.class);
				startActivity(intent);
				return ;
			}
		});

		// 試合結果登録ボタン押下時
		View buttonNewRecord = findViewById(R.id.btnmenu3);
		// Sends gr_id as the String "-1", the value this menu uses for a new registration, so the
		// receiver must read it as a String extra.
		buttonNewRecord.setOnClickListener( new View.OnClickListener() {
			@Override
			public void onClick (View v) {
				// 試合結果登録画面呼び出し
				Intent intent = new Intent(getApplicationContext(), GameResultActivity.class);
				// 新規登録
				intent.putExtra("gr_id","-1");
				startActivity(intent);
				return;
			}
		});

		// 試合結果一覧ボタン押下時
		View buttonRecordList = findViewById(R.id.btnmenu4);
		buttonRecordList.setOnClickListener( new View.OnClickListener() {
			@Override
			public void onClick (View v) {
				// 試合結果一覧表示画面呼び出し
				Intent intent = new Intent(getApplicationContext(), RecordListActivity.class);
				startActivity(intent);
				return;
			}
		});

		// 運用メンテナンスボタン押下時
		View buttonMainte = findViewById(R.id.btnmenu5);
		buttonMainte.setOnClickListener( new View.OnClickListener() {
			@Override
			public void onClick (View v) {
				// 運用メンテナンス画面呼び出し
				Intent intent = new Intent(getApplicationContext(), MaintenanceActivity.class);
				startActivity(intent);
				return;
			}
		});

		// Exitボタン
		View buttonExit = findViewById(R.id.btnmenu99);
		// Replaces the earlier placeholder listener on the same button; finishing this activity
		// closes the menu.
		buttonExit.setOnClickListener( new View.OnClickListener() {
			@Override
			public void onClick (View v) {
				finish();
			}
		});

		// 言語情報を取得
		java.util.Locale c_currentloc = Locale.getDefault();
		
		// 日本語の場合のみ
		if(c_currentloc.equals(Locale.JAPAN))
		{
			// Locale.JAPAN is ja_JP, so a Japanese locale without that region does not match and
			// the banner keeps its layout text. Calendar.MONTH is zero-based, hence the +1, so
			// March gives 3.
			TodaysIncident c_all_incident = new TodaysIncident();
			// 本日の出来事を取得
			String strTmp = c_all_incident.getIncident(Calendar.getInstance().get(Calendar.MONTH)+1 , Calendar.getInstance().get(Calendar.DATE));
		
			// null means there is no incident for today's month and day, so the trivia fallback
			// below is used.
			if(null != strTmp )
			{
				StringBuffer s_buf = new StringBuffer();
				s_buf.append("■今日の出来事：");
				s_buf.append(strTmp);
				((TextView)findViewById(R.id.marqueetxtview)).setText(s_buf.toString());
			}
			else
			{
				StringBuffer s_buf = new StringBuffer();
				s_buf.append("●豆知識：");
				// Minute modulo 50 gives an index from 0 to 49; for example, minute 57 gives 7. If
				// this also returns null, the banner keeps its layout text.
				String strTmp_t = c_all_incident.getIncident_t(Calendar.getInstance().get(Calendar.MINUTE) % 50);
				if(null != strTmp_t )
				{
					s_buf.append(strTmp_t);
					((TextView)findViewById(R.id.marqueetxtview)).setText(s_buf.toString());
				}
			}
		}
	}

	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }
}
