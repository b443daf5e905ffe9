/*
 * Plays one video full screen as a separate Activity and reports the outcome back to a Unity
 * object. onCreate reads a JSON extra into fields for the source, skip rule, system bar flags,
 * volume and reply target, then waits for the SurfaceView's surface. surfaceCreated builds and
 * prepares the MediaPlayer on that surface, starts it, and hooks size, error and completion
 * listeners. Completion reports "1"; errors, a failed prepare, pausing or a skip tap report "0".
 * finishActivity sends exactly one reply through UnitySendMessage, guarded by movieFinishFlag, and
 * then closes the Activity.
 */
package com.renralia.movie;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.AssetFileDescriptor;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.unity3d.player.UnityPlayer;
import com.renralia.movie.util.VFJSONObject;

import java.io.File;

public class VFMovieActivity extends Activity implements SurfaceHolder.Callback
{
	/**
	 * Resource Type
	 */
	 private enum ResourceType
	 {
		 layout,
		 id,
	 }

	 /**
	  * View
	  */
	 private static final String LAYOUT_NAME = "view_movie";
	 private static final String ID_NAME = "movieView";

	 /**
	  * Unity
	  */
	 private enum UnityParam
	 {
		 put_extra_unity_data
	 }

	 /**
	  * Json
	  */
	 private enum ReceiveJsonKey
	 {
		 movie_name,
		 path,
		 uri,
		 skip,
		 return_object_name,
		 return_method_name,
		 navigation_bar_status,
		 volume
	 }

	 private enum SendJsonKey
	 {
		 result;
	 }

	 /**
	  * Json Value
	  */
	 private static final String RESULT_SUCCESS = "1";
	 private static final String RESULT_FAILURE = "0";

	 /**
	  * Data
	  */
	 private SurfaceView surfaceView;
	 private MediaPlayer mediaPlayer;

	 // Json
	 private String movieName;
	 private String uri;
	 private String path;
	 private boolean isTapFinish;
	 private int navigationBarStatus;
	 private double volume;
	 private String returnObjectName;
	 private String returnMethodName;

	 /**
	  * Set by the first finishActivity call so that later triggers send no second reply. For
	  * example, an error followed by onPause, or a completion followed by onPause, sends one
	  * message only.
	  */
	 private boolean movieFinishFlag;

	/**
	 * Application context saved in onCreate and then used for resource lookups, data sources and
	 * asset access. It is static, so it holds whichever Activity instance was created last.
	 */
	public static Context context;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// コンテキスト取得
		context = this.getApplicationContext();

		// requestWindowFeature below must run before setContentView, which is why it precedes the
		// layout lookup.
		super.onCreate(savedInstanceState);

		// バーの非表示
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(
						WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// xmlの適用
		int id = context.getResources()
				.getIdentifier(LAYOUT_NAME,
						ResourceType.layout.toString(),
						context.getPackageName());
		// The layout and the view ID are looked up by name at run time, so view_movie and
		// movieView must exist in the host app's resources.
		setContentView(id);

		// Json取得
		String jsonStr = getIntent().getStringExtra(
				UnityParam.put_extra_unity_data.toString());
		VFJSONObject jsonObject = VFJSONObject.create(jsonStr);

		movieName = jsonObject.getString(ReceiveJsonKey.movie_name.toString());
		uri = jsonObject.getString(ReceiveJsonKey.uri.toString());
		path = jsonObject.getString(ReceiveJsonKey.path.toString());
		// The skip value is read as a string and converted to a boolean; when it is missing the
		// result is false, so taps are ignored.
		isTapFinish = jsonObject.getStringToBoolean(ReceiveJsonKey.skip.toString());
		returnObjectName = jsonObject.getString(ReceiveJsonKey.return_object_name.toString());
		returnMethodName = jsonObject.getString(ReceiveJsonKey.return_method_name.toString());
		navigationBarStatus = jsonObject.getInt(ReceiveJsonKey.navigation_bar_status.toString());
		// The volume is passed unchanged to MediaPlayer.setVolume for both channels, so callers
		// should send a value from 0.0 to 1.0; a missing key yields 0.
		volume = jsonObject.getDouble(ReceiveJsonKey.volume.toString());

		// Sticky immersive mode is applied only on KitKat or later, and only when the flags equal
		// exactly IMMERSIVE_STICKY | HIDE_NAVIGATION; any extra bit fails the match.
		boolean isAvailableImmersive = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && navigationBarStatus == (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION));
		// LOW_PROFILE alone is accepted from Ice Cream Sandwich on; any other value leaves the
		// system bars untouched.
		boolean isLegacyImmersive = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH && navigationBarStatus == View.SYSTEM_UI_FLAG_LOW_PROFILE);
		if (isAvailableImmersive || isLegacyImmersive)
		{
			getWindow().getDecorView().setSystemUiVisibility(navigationBarStatus);

			View decorView = getWindow().getDecorView();
			// The system clears these flags when the user reveals the bars, so the listener
			// applies the same flags again on every visibility change.
			decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener()
					{
				@Override
				public void onSystemUiVisibilityChange(int visibility)
				{
					getWindow().getDecorView().setSystemUiVisibility(navigationBarStatus);
				}
			});
		}

		movieFinishFlag = false;

		int idView = context.getResources()
				.getIdentifier(ID_NAME,
						ResourceType.id.toString(),
						context.getPackageName());
		surfaceView = (SurfaceView)findViewById(idView);
		SurfaceHolder surface = surfaceView.getHolder();
		// Playback setup waits for surfaceCreated, because the MediaPlayer needs a live surface
		// before setDisplay and prepare.
		surface.addCallback(this);
	}

	/*
	 * onPause
	 */
	@Override
	public void onPause()
	{
		super.onPause();
		// Leaving the screen counts as a failure and closes the Activity; the player itself is
		// released later in surfaceDestroyed.
		finishActivity(RESULT_FAILURE);
	}

	/*
	 * OnTouchEvent
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		if(isTapFinish)
		{
			if (event.getAction() == MotionEvent.ACTION_DOWN)
			{
				finishActivity(RESULT_FAILURE);
			}
		}

		// The touch is always reported as unhandled, even when it triggered a skip.
		return false;
	}

	/*
	 * SurfaceHolder.Callback
	 */
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
	{
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder)
	{
		// A new player is created each time a surface appears, and surfaceDestroyed releases and
		// nulls the previous one.
		mediaPlayer = new MediaPlayer();

		if (!prepareMovie(holder))
		{
			finishActivity(RESULT_FAILURE);
		}else
		{
			mediaPlayer.setVolume((float)volume, (float)volume);
			mediaPlayer.start();

			mediaPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener()
			{
				@Override
				public void onVideoSizeChanged(MediaPlayer mp, int width, int height)
				{
					// The screen orientation follows the video shape. A 1280x720 video requests
					// landscape, and a square video, where width equals height, falls to portrait.
					if (width > height)
					{
						setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
					}
					else
					{
						setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
					}

					setFitToFillAspectRatio(mp, width, height);
				}
			});

			mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener()
			{
				@Override
				public boolean onError(MediaPlayer mp, int what, int extra)
				{
					finishActivity(RESULT_FAILURE);
					// Returning false lets MediaPlayer go on to call the completion listener,
					// whose finishActivity call the movieFinishFlag guard then ignores.
					return false;
				}
			});

			mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
			{
				@Override
				public void onCompletion(MediaPlayer mp) {
					// Natural end of playback is the only path that reports RESULT_SUCCESS.
					finishActivity(RESULT_SUCCESS);
				}
			});
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder)
	{
		if (mediaPlayer != null)
		{
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}

	/**
	 * 動画を準備する
	 * @param holder
	 */
	private boolean prepareMovie(SurfaceHolder holder)
	{
		boolean prepared = true;

		try
		{
			// Sources are chosen in a fixed order: a non-empty path wins over uri, and uri wins
			// over an asset named by movieName.
			if (path != null && path.length() > 0)
			{
				File movie = new File(path);
				mediaPlayer.setDataSource(movie.getAbsolutePath());
			}
			else if (uri != null && uri.length() > 0)
			{
				mediaPlayer.setDataSource(context, Uri.parse(uri));
			}
			else if (movieName != null && movieName.length() > 0)
			{
				AssetFileDescriptor afd = context.getAssets().openFd(
						movieName);
				if (afd != null) {
					mediaPlayer.setDataSource(afd.getFileDescriptor(),
							afd.getStartOffset(), afd.getLength());
					// The descriptor is closed right after setDataSource, which has already
					// received its file descriptor, offset and length.
					afd.close();
				}
			}
			else
			{
				// With no source at all the method returns false before setDisplay or prepare, and
				// surfaceCreated then finishes with failure.
				return false;
			}

			mediaPlayer.setDisplay(holder);
			// prepare is synchronous, so the caller can call start as soon as this method returns
			// true.
			mediaPlayer.prepare();
		}
		catch (Exception e)
		{
			// Any exception from the data source, the asset lookup or prepare is turned into a
			// false result rather than being thrown to the caller.
			prepared = false;
		}

		return prepared;
	}

	/**
	 * 画面サイズを再計算
	 * @param mp
	 * @param videoWidth
	 * @param videoHeight
	 */
	private void setFitToFillAspectRatio(MediaPlayer mp, int videoWidth, int videoHeight)
	{
		ViewGroup.LayoutParams layoutParams;

		// A size of zero (audio only, or not known yet) leaves the view as it is.
		if (mp != null && videoWidth > 0 && videoHeight > 0)
		{
	        WindowManager monitor = getWindowManager();
	        int displayWidth;
	        int displayHeight;

			// 全画面表示が可能の場合
	        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && navigationBarStatus == (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION))
	        {
				Point point = new Point(0,0);
				// With sticky immersive mode the navigation bar is hidden, so the real full
				// display size is used instead of the usable area that getMetrics reports.
				monitor.getDefaultDisplay().getRealSize(point);
				displayWidth = point.x;
				displayHeight = point.y;
	        }
	        else
	        {
				DisplayMetrics metrics = new DisplayMetrics();
				monitor.getDefaultDisplay().getMetrics(metrics);
				displayWidth = metrics.widthPixels;
				displayHeight = metrics.heightPixels;
			}

			// Both ratios are width over height; a 1920x1080 display gives about 1.78.
			float aspectRatioMonitor = (float)displayWidth / (float)displayHeight;
			float aspectRatioVideo = (float)videoWidth / (float)videoHeight;

			layoutParams = surfaceView.getLayoutParams();

			// A wider video fills the width and is letterboxed: 2560x1080 on 1920x1080 gives 1920
			// by 1920*1080/2560 = 810. A narrower 640x480 fills the height and gets a width of
			// 1080*640/480 = 1440.
			if (aspectRatioVideo > aspectRatioMonitor)
			{
				layoutParams.width = displayWidth;
				layoutParams.height = (displayWidth * videoHeight) / videoWidth;
			}
			else
			{
				layoutParams.width = (displayHeight * videoWidth) / videoHeight;
				layoutParams.height = displayHeight;
			}

			surfaceView.setLayoutParams(layoutParams);
		}
	}

	/**
	 * Activityを終了
	 */
	private void finishActivity(String result)
	{
		// Because of this guard, only the first caller's result reaches Unity.
		if(!movieFinishFlag)
		{
			movieFinishFlag = true;

			//Unity返信
			VFJSONObject jsonObject = VFJSONObject.create();
			jsonObject.put(SendJsonKey.result.toString(), result);
			// The reply is a JSON object of the form {"result":"1"} or {"result":"0"}, sent to the
			// object and method named in the incoming JSON.
			UnityPlayer.UnitySendMessage(returnObjectName, returnMethodName, jsonObject.toString());

			// finish
			finish();
		}
	}

}
