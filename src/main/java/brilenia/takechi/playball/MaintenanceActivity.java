/*
 * Copies the app's database file to and from a raipachi folder at the root of external storage, as
 * a manual backup and restore. Export and Import each begin with a confirmation dialog. On API 23
 * and above the matching storage permission is checked first, and if it has to be requested,
 * onRequestPermissionsResult resumes the same operation by its request code. Both operations go
 * through copy, which moves the bytes with file channels and reports success as a boolean, and
 * both end by showing the outcome in a dialog. Import renames the current database to a .backup
 * file first and renames it back if the copy fails.
 */
package brilenia.takechi.playball;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;

public class MaintenanceActivity extends AppCompatActivity implements View.OnClickListener {
	// 定数
	private final String dbname = DBAdapter.dbname;
	/**
	 * The two request codes let onRequestPermissionsResult tell a read request, which leads to
	 * Import, from a write request, which leads to Export.
	 */
	private final int REQUEST_READ_PERMISSION = 100;
	private final int REQUEST_WRITE_PERMISSION = 101;

	// UI
	private Button btnExport	;
	private Button btnImport		;
	private Button btnpreimport		;
	private Button btnFinish		;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 画面表示
		setContentView(R.layout.activity_mainte);
		
		//　エクスポートボタン
		btnExport   = findViewById(R.id.btnexport);
		//　インポートボタン
		btnImport   = findViewById(R.id.btnimport);
		//　前バージョンインポートボタン（未使用）
		btnpreimport   = findViewById(R.id.btn_preimport);
		//　バックボタン
		btnFinish   = findViewById(R.id.btn_mainteback);
		
		// ボタン押下時リスナー
		btnExport.setOnClickListener(this);
		btnImport.setOnClickListener(this);
		// The pre-import button is still registered but hidden; INVISIBLE keeps its space in the
		// layout.
		btnpreimport.setOnClickListener(this);
		btnFinish.setOnClickListener(this);
		// 前バージョンインポートは使用しないので非表示
		btnpreimport.setVisibility(View.INVISIBLE);
	}
	
	@Override
	public void onClick(View v) {
		
		// 選択されたビューに応じて処理を分岐する
		switch(v.getId()) {
		case R.id.btnexport:
			//　エクスポート選択時
			new AlertDialog.Builder(this)
			.setTitle(getString(R.string.app_name))	// タイトル
			.setMessage(getString(R.string.msg_exp_confirm))	// メッセージ
			// [はい]ボタン
			.setPositiveButton(getString(R.string.msg_continue), new DialogInterface.OnClickListener() {  
				public void onClick(DialogInterface dialog, int which) {
					// Runtime permissions start at API 23; on earlier versions storage access is
					// granted at install, so the operation runs directly.
					if (Build.VERSION.SDK_INT >= 23) { //API 23以上は、権限管理をチェックする。
						// 書き込み権限付与問い合わせ
						checkWritePermission();
					} else {
						//エクスポート
						Export();
					}
				}
			})
			// [いいえ]ボタン
			.setNegativeButton(getString(R.string.msg_stop), new DialogInterface.OnClickListener() {  
				public void onClick(DialogInterface dialog, int which) {
					return;
				}
			})  
			.show();  
			break;
		case R.id.btnimport:
			//　インポート選択時
			String strtmp = System.getProperty("line.separator");
			// getName returns only the last path component of the storage root, so the dialog
			// shows a short relative path ending in raipachi rather than the full absolute path.
			String stroutmsg = android.os.Environment.getExternalStorageDirectory().getName();
			stroutmsg = stroutmsg + File.separator;
			stroutmsg = strtmp + stroutmsg + "raipachi";
			stroutmsg = stroutmsg + getString(R.string.msg_imp_confirm);
			//　メッセージ表示
			new AlertDialog.Builder(this)
			.setTitle(getString(R.string.app_name))	// タイトル
			.setMessage(stroutmsg)	// メッセージ
			// [はい]ボタン
			.setPositiveButton(getString(R.string.msg_continue), new DialogInterface.OnClickListener() {  
				public void onClick(DialogInterface dialog, int which) {
					if (Build.VERSION.SDK_INT >= 23) { //API 23以上は、権限管理をチェックする。
						// 読み込み権限付与問い合わせ
						checkReadPermission();
					} else {
						//インポート
						Import();
					}
				}
			})
			// [いいえ]ボタン
			.setNegativeButton(getString(R.string.msg_stop), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					return;
				}
			})
			.show();
			break;
		// Both ids close the screen; falling through into default only breaks, so nothing else
		// runs.
		case R.id.btn_preimport:
		case R.id.btn_mainteback:
			//　バックボタン
			finish();

		default:
			break;
		}
	}
	
	// 読み込み権限確認
	private void checkReadPermission() {
		//READ_EXTERNAL_STORAGEの許可が取れているか
		if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
			//インポート
			Import();
		} else {
			// When the permission is not yet granted, the import resumes from
			// onRequestPermissionsResult instead of here.
			requestReadPermission();
		}
	}

	//書き込み権限の確認
	private void checkWritePermission() {
		//WRITE_EXTERNAL_STORAGEの許可が取れているか
		if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
			//エクスポート
			Export();
		} else {
			requestWritePermission();
		}
	}

	//読み込み権限設定
	private void requestReadPermission() {
		// Both branches request the permission. The toast appears only when the system advises no
		// rationale, which covers the very first request and a request the user has permanently
		// denied.
		if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
			//読み込み権限許可要求
			ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_READ_PERMISSION);

		} else {
			//トースト表示
			Toast toast = Toast.makeText(this, "許可されないとアプリが実行できません",Toast.LENGTH_SHORT);
			toast.show();
			//読み込み権限許可要求
			ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_READ_PERMISSION);
		}
	}
	
	//書き込み権限設定
	private void requestWritePermission() {
		// Same flow as the read request, but with the write code, so a grant leads to Export.
		if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
			//書き込み権限許可要求
			ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_WRITE_PERMISSION);

		} else {
			//トースト表示
			Toast toast = Toast.makeText(this, "許可されないとアプリが実行できません",Toast.LENGTH_SHORT);
			toast.show();
			//書き込み権限許可要求
			ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_WRITE_PERMISSION);
		}
	}

	//パーミッションのリクエストを許可したか許可しなかったか
	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		//読み込み権限要求の結果
		if (requestCode == REQUEST_READ_PERMISSION) {
			//使用が許可された
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				//読み込み権限が許可された場合の処理
				//インポート
				Import();
			} else {
				//トースト表示
				Toast toast = Toast.makeText(this, "これ以上なにもできません",Toast.LENGTH_SHORT);
				// A denial ends the flow; the user has to press the button again to retry.
				toast.show();
			}
		}
		//書き込み権限要求の結果
		else if(requestCode == REQUEST_WRITE_PERMISSION) {
			//使用が許可された
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				//書き込み権限が許可された場合の処理
				//エクスポート
				Export();
			} else {
				//トースト表示
				Toast toast = Toast.makeText(this, "これ以上なにもできません",Toast.LENGTH_SHORT);
				toast.show();
			}
		}
	}
	
	// ＜ＤＢファイル出力＞
	private void Export(){
		// Export deletes any previous copy at the target, copies the live database file there, and
		// on success lists the destination path in the dialog.
		String	strTryresult = "";
		//　外部保存媒体のチェック
		String status = Environment.getExternalStorageState();
		// MEDIA_MOUNTED means mounted with read and write access; read-only or missing media
		// produce the maintenance error message.
		if (Environment.MEDIA_MOUNTED.equals(status)) {
			// データベースファイルのある場所を取得
			File dbFile = new File(getDatabasePath(dbname).getPath());
			//	コピー先フォルダ
			File exportDir = new File(Environment.getExternalStorageDirectory(), "raipachi");
			// Creates the raipachi folder, together with any missing parent folders, on the first
			// export.
			if (!exportDir.exists()) {
				//フォルダ作成
				exportDir.mkdirs();
			}
			//コピー先ファイル
			File file = new File(Environment.getExternalStorageDirectory(), "raipachi" + File.separator + dbname);
			//ファイルのコピー
			if (file.exists()) {
				//出力先を削除
				file.delete();
			}
			//SDカードにコピー
			if(copy(dbFile, file)){
				String strtmp = System.getProperty("line.separator");
				String stroutmsg = android.os.Environment.getExternalStorageDirectory().getName();
				stroutmsg = stroutmsg + File.separator;
				stroutmsg = stroutmsg + "raipachi" + File.separator;
				strTryresult = getString(R.string.msg_exp_finish) + strtmp + stroutmsg + dbname + strtmp;
			} else {
				// コピーが失敗した場合
				strTryresult = getString(R.string.msg_notexp_1);
			}
		} else {
			// SDカードが読み取り不可の場合
			strTryresult = getString(R.string.msg_mainte_err);
		}
		// メッセージ表示
		new AlertDialog.Builder(this)
				.setTitle(getString(R.string.app_name))	// タイトル
				.setMessage(strTryresult)	// メッセージ
				// [OK]ボタン
				.setPositiveButton(getString(R.string.msg_back), new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						return;
					}
				})
				.show();
	}
	
	// ＜ＤＢファイル取込＞
	private void Import(){
		String	strTryresult = "";
		//　外部保存媒体のチェック
		String status = Environment.getExternalStorageState();
		if (Environment.MEDIA_MOUNTED.equals(status)) {
			//コピー元ファイル
			File inFile = new File(Environment.getExternalStorageDirectory(), "raipachi" + File.separator + dbname);
			//コピー元ファイルの存在確認
			if(!inFile.exists()){
				// There is no backup file to read, so the message names the folder that was
				// searched.
				String strtmp = System.getProperty("line.separator");
				String stroutmsg = android.os.Environment.getExternalStorageDirectory().getName();
				stroutmsg = stroutmsg + File.separator;
				stroutmsg = stroutmsg + "raipachi" + File.separator;
				strTryresult = getString(R.string.msg_notimp_1) + strtmp + stroutmsg;
			} else {
				//インポート先DBファイル
				File dbFile = new File(getDatabasePath(dbname).getPath());
				// Keeps the renamed previous database so it can be restored if the copy fails; it
				// stays null when no database existed yet.
				File dbFileSave = null;
				//インポート先が存在する場合
				if(dbFile.exists()) {
					//　既に同名ファイルがある場合、削除
					dbFileSave = new File(getDatabasePath(dbname).getPath()+ ".backup");
					// An older .backup is deleted first because File.renameTo may fail when the
					// target already exists.
					if(dbFileSave.exists()) {
						dbFileSave.delete();
					}
					//　以前のデータベースファイルをバックアップ
					dbFile.renameTo(dbFileSave);
				} else {
					dbFileSave = null;
				}
				//Dataベースにコピー
				if(copy(inFile, dbFile)) {
					// On success the .backup file is kept next to the newly imported database.
					strTryresult = getString(R.string.msg_imp_finish);
				} else {
					// コピーが失敗した場合
					if(dbFileSave != null) {
						//　以前のデータベースファイルを復元
						dbFileSave.renameTo(dbFile);
					}
					// By this point the previous database has been renamed back, unless none
					// existed before the import.
					strTryresult = getString(R.string.msg_notimp_2);
				}
			}
		} else {
			// SDカードが読み取り不可の場合
			strTryresult = getString(R.string.msg_mainte_err);
		}
		// メッセージ表示
		new AlertDialog.Builder(this)
		.setTitle(getString(R.string.app_name))	// タイトル
		.setMessage(strTryresult)	// メッセージ
		// [OK]ボタン
		.setPositiveButton(getString(R.string.msg_back), new DialogInterface.OnClickListener() {  
			public void onClick(DialogInterface dialog, int which) {
				return;
			}  
		})  
		.show();  
	}
	/**
	 * Returns true only when the transfer completes and every stream and channel closes without an
	 * exception; a null source or target returns false without touching any file.
	 */
	private boolean copy(File src, File dist) {
		boolean bRet = false;
		
		if (src == null) {
			return bRet;
		}
		if (dist == null) {
			return bRet;
		}
		
		//チャネルでファイルをコピー
		try {
			bRet = false;
			//コピー元チャネル
			FileInputStream inFile = new FileInputStream(src);
			FileChannel inChannel = inFile.getChannel();
			//コピー先チャネル
			FileOutputStream outFile;
			try {
				// append false creates the target or truncates it, so its old contents are fully
				// replaced.
				outFile = new FileOutputStream(dist, false);
			} catch (Exception e) {
				// コピー元を閉じてから失敗扱い
				inFile.close();
				// Rethrown to the outer catch, which reports failure; the input is closed first
				// because the finally block below has not been entered yet.
				throw e;
			}
			FileChannel outChannel = outFile.getChannel();
			
			try {
				//転送
				inChannel.transferTo(0, inChannel.size(), outChannel);
				bRet = true;
			} catch (Exception e) {
			    e.printStackTrace();
			} finally {
				//チャネルのクローズ
				inFile.close();
				inChannel.close();
				outFile.close();
				outChannel.close();
			}
		} catch (Exception e) {
		    e.printStackTrace();
		    // オープンまたはクローズに失敗した場合は失敗扱い
		    bRet = false;
		}
		
		return bRet;
	}
}
