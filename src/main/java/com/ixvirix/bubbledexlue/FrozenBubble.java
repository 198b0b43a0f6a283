/*
 * Acts as a menu screen: two buttons launch game activities by explicit package and class name,
 * and a third submits the saved score. submitScore shows a progress dialog and runs
 * SubmitScoreTask, whose background step calls submitScoreInternal to send the score through
 * Client.connect and map the outcome to an APICode value. onPostExecute, on the UI thread, closes
 * the dialog, shows a toast and, on success, opens GameCenterActivity on the profile or
 * leaderboard screen. onStart starts the Flurry and DoodleMobile sessions each time the activity
 * becomes visible.
 */
package com.ixvirix.bubbledexlue;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.doodlemobile.gamecenter.DoodleMobile;
import com.doodlemobile.gamecenter.GameCenterActivity;
import com.doodlemobile.gamecenter.api.APICode;
import com.doodlemobile.gamecenter.api.SubmitScore;
import com.doodlemobile.gamecenter.model.GameCenterPrefences;
import com.doodlemobile.gamecenter.net.Client;
import com.flurry.android.FlurryAgent;

public class FrozenBubble extends Activity {
	public static final int HANDLER_SUBMIT_SCORE = 100000;
	
	boolean isSubmitScore = false;
	ProgressDialog mInitDialog = null;
	SubmitScoreTask mSubmitScoreTask = null;
	/**
	 * Holds GameCenterPrefences.getIsFirstOpen() as read just before each submission.
	 */
	boolean beforeSubmitFirst = true; 
	
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);
        
        findViewById(R.id.episode1).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent_beginner = new Intent(Intent.ACTION_VIEW);
				// The target is resolved by package and class name, so startActivityForResult
				// throws if no such activity is installed; request code 100 marks its result.
				intent_beginner.setClassName("com.ixvirix.bubblelong", "com.ixvirix.bubbledexlue.MainActivity");
				Bundle begBundle = new Bundle();
				// GameStyle.SEASON1 goes out as the style extra; the arcade intent below sends
				// none.
				begBundle.putInt("style", GameStyle.SEASON1);
				intent_beginner.putExtras(begBundle);
				startActivityForResult(intent_beginner, 100);
			}
		});
        
        findViewById(R.id.arcade).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent_arcade = new Intent(Intent.ACTION_VIEW);
				intent_arcade.setClassName("com.ixvirix.bubblelong", "com.ixvirix.bubbledexlue.IxviRixActivity");
				startActivityForResult(intent_arcade, 101);
			}
		});
        
    	findViewById(R.id.gamecenter).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				submitScore();
			}
		});
        
        FlurryAgent.onPageView();
    }
    @Override
    protected void onPause() {
        super.onPause();
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
    public void onStart() {
        super.onStart();

        FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");               
        DoodleMobile.onStartSession(this, "YOUR_DOODLEMOBILE_APP_ID");    
        
    }  
    
	public void submitScore(){
		beforeSubmitFirst  = GameCenterPrefences.getIsFirstOpen();
		isSubmitScore = true;
		
			// mInitDialog and mSubmitScoreTask refer to the latest submission; onPostExecute
			// dismisses whichever dialog mInitDialog holds when it runs.
			mInitDialog = ProgressDialog.show(this, 
					getResources().getString(R.string.dm_submit_score_title), 
					getResources().getString(R.string.dm_submit_score_text));
			mSubmitScoreTask = new SubmitScoreTask();
			mSubmitScoreTask.execute();
	}
	
	private class SubmitScoreTask extends AsyncTask<Integer, String, Integer> {
		
        @Override
        public void onPreExecute() {       
        	

        }

		@Override
		protected Integer doInBackground(Integer... params) {
			// Runs on a worker thread, so the network call in submitScoreInternal stays off the UI
			// thread.
			return submitScoreInternal();
		}

		@Override
		protected void onProgressUpdate(String... values) {
			// 跟新界面
			super.onProgressUpdate(values);
		}
		
		@Override
		protected void onPostExecute(Integer result) {
			// 关闭对话框
			if(mInitDialog != null && mInitDialog.isShowing()) {
				mInitDialog.dismiss();
			}
			
			// 根据返回值更新UI
			if(result == APICode.SUCCESS) {
				Toast.makeText(getBaseContext(), "Submit Score Success.", Toast.LENGTH_SHORT).show();
				isSubmitScore = false;
				
				// The first-open flag is read again after the submission, not taken from
				// beforeSubmitFirst. A first open leads to the profile screen (request 100001);
				// otherwise the leaderboard opens (request 100002).
				if(GameCenterPrefences.getIsFirstOpen()) {
					Intent intent = new Intent(FrozenBubble.this, GameCenterActivity.class);
					intent.putExtra("classname", "com.doodlemobile.gamecenter.ProfileActivity");
					startActivityForResult(intent, 100001);
				} else {
					Intent intent = new Intent(FrozenBubble.this, GameCenterActivity.class);
					intent.putExtra("classname", "com.doodlemobile.gamecenter.LeaderBoardActivity");
					startActivityForResult(intent, 100002);
				}
				
				
			} else if(result == APICode.NETWORK_UNREACHABLE){
				// 弹出Toast提示，网络不可用
				Toast.makeText(getBaseContext(), "Submit Score Failed(Not Available Network)", Toast.LENGTH_SHORT).show();
			} else {
				// 更新界面提示，更新失败。
				Toast.makeText(getBaseContext(), "Submit Score Failed.", Toast.LENGTH_SHORT).show();
			}
			
			isSubmitScore = false;
		}
	}
	
	public int submitScoreInternal(){
	
		// 得到提交对象。
		SubmitScore submitScoreAPI = new SubmitScore(getBaseContext(), Score.getScore(getBaseContext()));	
		
		// A failed connect returns NETWORK_UNREACHABLE only when Client reports that exact code.
		// Any other failure becomes APICode.ERROR, and a successful connect returns SUCCESS.
		if(!Client.connect(getBaseContext(), submitScoreAPI)){
			if(APICode.NETWORK_UNREACHABLE ==  Client.getErrorCode()) {
				return APICode.NETWORK_UNREACHABLE;
			}
			
			return APICode.ERROR;
		
		} else {
			return APICode.SUCCESS;
		}
		
	}
    
    
    
}
