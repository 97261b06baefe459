/*
 * Base class for the result-tab fragments, holding shared helpers rather than a screen of its own.
 * It formats a game's date by locale and its month as an English abbreviation, prepares a WebView,
 * and wraps caller-built table rows in a full HTML page whose head loads a header-fixing script
 * from app assets. The static cell tags open cells styled by that page's td-css rule, and a banner
 * ad is loaded into a view the caller passes.
 */
package brilenia.takechi.playball;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Locale;

public class GameResultFragment extends Fragment {
	/**
	 * Opening td fragments without a closing tag: callers append the cell text and close it, and
	 * the td-css class they name exists only in the style block setWebView writes.
	 */
	protected static String htmltag1 ="<td class=\"td-css\" align=\"center\">";
	protected static String htmltag2 ="<td class=\"td-css\" style=\"font-size:97%\" align=\"right\">&nbsp;";
	protected static String htmltag3_c ="<td class=\"td-css\" style=\"font-size:97%\" align=\"center\" bgcolor=\"#c0ffc0\">";
	protected static String htmltag3_l ="<td class=\"td-css\" style=\"font-size:97%\" align=\"left\" bgcolor=\"#c0ffc0\">";


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	//月の略称を取得する
	protected String getMonthName(GameResult rsltp){
		// Each name carries a trailing space for direct concatenation; a month outside 1 to 12
		// yields an empty string.
		String month_nam = "";
		switch(rsltp.getMonth()){
			case 1:
				month_nam = "Jan ";
				break;
			case 2:
				month_nam = "Feb ";
				break;
			case 3:
				month_nam = "Mar ";
				break;
			case 4:
				month_nam = "Apr ";
				break;
			case 5:
				month_nam = "May ";
				break;
			case 6:
				month_nam = "Jun ";
				break;
			case 7:
				month_nam = "Jul ";
				break;
			case 8:
				month_nam = "Aug ";
				break;
			case 9:
				month_nam = "Sep ";
				break;
			case 10:
				month_nam = "Oct ";
				break;
			case 11:
				month_nam = "Nov ";
				break;
			case 12:
				month_nam = "Dec ";
				break;
		}
		return month_nam;
	}

	protected String getDate(GameResult result){
		String stdate ;
		// Japan and Taiwan locales get year first, others month first; String.format pads month
		// and day to two digits, so month 4 and day 9 become 04 and 09 while the year is printed
		// as is.
		if(Locale.getDefault().equals(Locale.JAPAN) || Locale.getDefault().equals(Locale.TAIWAN)){
			stdate = Integer.toString(result.getYear())
					+ "/"
					+ String.format("%02d",result.getMonth())
					+ "/"
					+ String.format("%02d",result.getDay());
		}
		else
		{
			stdate = 	String.format("%02d",result.getMonth())
					+ "/"
					+ String.format("%02d",result.getDay())
					+ "/"
					+ String.valueOf(result.getYear());
		}
		return stdate;
	}


	//Webview初期設定関数
	protected void initWebview(WebView webview) {

		WebSettings webSettings = webview.getSettings();
		// JavaScriptが利用できるようにする。デフォルトは利用できない設定になっている。
		webSettings.setJavaScriptEnabled(true);
		// ズームを利用できるようにする。
		webSettings.setSupportZoom(true);
		// SSLの設定をクリアする。
		webview.clearSslPreferences();
		// ソフトウェアレイヤで描画する。
		webview.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		// ズームコントロールを利用できるようにする。
		webview.getSettings().setBuiltInZoomControls(true);

		// With setLoadWithOverviewMode below, lays the page out at the width its viewport meta
		// asks for and starts zoomed out to fit the screen.
		webview.getSettings().setUseWideViewPort(true);
		// フォーカスを要求する。
		webview.requestFocusFromTouch();
		webview.requestFocus(View.FOCUS_DOWN);

		webview.getSettings().setLoadWithOverviewMode(true);

		// WebChromeClientを設定する。
		webview.setWebChromeClient(new WebChromeClient() {
		});
		// webviewにWebViewClientを設定し、リンクをアプリ内で表示する。
		webview.setWebViewClient(new WebViewClient() {
		});
	}

	/**
	 * このメソッドはWebViewへ各種の設定を行う
	 * <br>このアプリでは次のように設定する
	 * <br>背景色の設定：透過
	 * <br>JAVASCRIPT：可
	 * 
	 */
	protected void setWebView(WebView wv,StringBuilder gameresult_header , StringBuilder gameresult_main){
		//WebViewのデザイン的な設定
		wv.setBackgroundColor(0x00000000);//背景をいったん透明にしておく

		String html = gameresult_main.toString();
		WebSettings wvSettings = wv.getSettings();
		wvSettings.setJavaScriptEnabled(true); // JAVASCRIPTの許可

		// The asset base URL lets the relative fixed_midashi.js reference load from the app's
		// assets, and the body's onLoad then calls FixedMidashi.create for the table carrying the
		// _fixedhead setting rows:1; cols:1. The main builder must hold only row markup, since it
		// is placed straight inside that table.
		wv.loadDataWithBaseURL("file:///android_asset/","<html>" +

				"<head>"+
				"<meta name = \"viewport\" content = \"width=device-width, initial-scale=1.0, user-scalable=no\">"+
				"<style type=\"text/css\" media=\"screen\">"+

				"<!--"+
				"div.scroll_div { overflow: auto; }"+
				".table-css { border-collapse: collapse; }"+
				".td-css    { border: 1px solid black; white-space: nowrap; padding: 1px 2px 1px 2px; font-size:1.1em; }"+
				".td-css-medium    { border: 1px solid black; white-space: nowrap; padding: 1px 2px 1px 2px; font-size:95%; }"+
				"-->"+
				"</style>"+

				"<script type=\"text/javascript\" src=\"fixed_midashi.js\"></script>"+

				"</head>"+

				"<body onLoad=\"FixedMidashi.create();\">" +
				"<br>"+
				"<table _fixedhead=\"rows:1; cols:1\" id=\"content_block_3\" class=\"table-css\">"+

				html +

				"</table>"+

				"</body>"+
				"</html>","text/html","utf-8",null);
	}


	/*
	 * ｱﾄﾞﾊﾞﾀｲｼﾞﾒﾝﾄの表示を行う。
	 */
	protected void setAdvertize(AdView adView0){


		// A fresh default request is built on every call, so each call asks for a new ad.
		AdRequest adRequest = new AdRequest.Builder().build();

		adView0.loadAd(adRequest);
	}
}
