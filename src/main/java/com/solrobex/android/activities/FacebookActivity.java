/*
 * Posts to Facebook for the user, either liking one object or posting a feed entry built from the
 * launching intent's extras. onCreate restores any saved token through initFacebook, then either
 * starts PostTask at once or runs fbAuthorize when the session is not valid. A successful login
 * stores the new token and expiry, then starts PostTask. PostTask runs postMessage off the UI
 * thread, alerts the outcome and finishes the activity. onActivityResult has to pass results on to
 * authorizeCallback, or the login flow never reaches its listener.
 */
package com.solrobex.android.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import com.solrobex.android.utils.Constants;
import com.solrobex.android.utils.Utils;
import com.facebook.android.AsyncFacebookRunner;
import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;

public class FacebookActivity extends Activity implements AsyncFacebookRunner.RequestListener
{
	Facebook facebook;
	private SharedPreferences mPrefs;
	
	String likeObjectId;
	String dataMsg;
	String link;
	String name;
	String caption;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		initFacebook();
		// The intent must carry an extras bundle. Any key it lacks yields null, and a non-null
		// like_object_id makes postMessage send a like and ignore the four share fields.
		likeObjectId = getIntent().getExtras().getString("like_object_id");
		dataMsg = getIntent().getExtras().getString("share_comment");
		link = getIntent().getExtras().getString("share_url");
		name = getIntent().getExtras().getString("share_name");
		caption = getIntent().getExtras().getString("share_title");
		
		// Post to the wall or like an object id, depending on the request
		if (!facebook.isSessionValid())
		{
			fbAuthorize();
		}
		else
		{
			new PostTask().execute();
		}		
	}

	void initFacebook()
	{
		facebook = new Facebook("YOUR_FACEBOOK_APP_ID");
		// The token is kept in this activity's private preferences, the same store that the login
		// listener writes and fbClear empties.
		mPrefs = getPreferences(MODE_PRIVATE);
		String access_token = mPrefs.getString("access_token", null);
		long expires = mPrefs.getLong("access_expires", 0);
		if (access_token != null)
		{
			facebook.setAccessToken(access_token);
		}
		// Zero is the default when no expiry was saved, so a missing value leaves the Facebook
		// object's expiry as it is.
		if (expires != 0)
		{
			facebook.setAccessExpires(expires);
		}
	}

	boolean postMessage()
	{
		try
		{
			String response;

			// Only one request is sent: a like when an object id was supplied, otherwise a post to
			// the user's own feed.
			if (likeObjectId != null)
			{
				Log.e("", "liking.....");
				// Post like to an object ID
				Bundle params = new Bundle();
				params.putString("access_token", facebook.getAccessToken());
				// The like is sent as a POST to the object's "likes" path, with the current token
				// passed explicitly as a parameter.
				response = facebook.request(likeObjectId + "/likes", params, "POST");
			}
			else
			{
				Log.e("", "posting.....");
				Bundle params = new Bundle();
				params.putString("message", dataMsg);
				params.putString("link", link);
				params.putString("name", name);
				params.putString("caption", caption);

				response = facebook.request("me/feed", params, "POST");
			}

			// Success is recognised only by a response that starts with an id field. Any other
			// body returns false.
			if (response.startsWith("{\"id\":\""))
			{						
				return true;
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Sends the request off the UI thread, where Android refuses network calls, then tells the user
	 * how it went and closes.
	 */
	class PostTask extends AsyncTask<Void, Void, Boolean>
	{
		@Override
		protected Boolean doInBackground(Void... params)
		{
			return postMessage();
		}

		@Override
		protected void onPostExecute(Boolean posted)
		{
			Utils.alert(FacebookActivity.this, posted ? "Facebook post success" : "Facebook post failed");
			finish();
		}
	}

	void fbAuthorize()
	{
				
		// All of the listener's callbacks but onCancel end in either an alert and finish or a
		// post. onCancel leaves the activity open with nothing sent.
		facebook.authorize(this, Constants.FB_PERMISSIONS, new Facebook.DialogListener() 
		{
			@Override
			public void onFacebookError(FacebookError e)
			{
				Utils.alert(FacebookActivity.this, "Facebook login failed");
				finish();
			}
			@Override
			public void onError(DialogError e)
			{
				Utils.alert(FacebookActivity.this, "Facebook login failed");
				finish();
			}
			@Override
			public void onComplete(Bundle values)
			{
				// Saving the token and expiry lets the next launch restore them in initFacebook
				// and skip the login when the session is still valid.
				SharedPreferences.Editor editor = mPrefs.edit();
				editor.putString("access_token", facebook.getAccessToken());
				editor.putLong("access_expires", facebook.getAccessExpires());
				editor.commit();
				new PostTask().execute();
			}
			@Override
			public void onCancel() {}
		});
	}

	void fbClear()
	{
		// Only the stored copies are removed; the facebook object built in initFacebook keeps
		// whatever token it already holds.
		SharedPreferences.Editor editor = getPreferences(MODE_PRIVATE).edit();
		editor.remove("access_token");
		editor.remove("access_expires");
		editor.commit();
	}
	
    @Override
    public void onBackPressed()
    {
    	super.onBackPressed();
    	finish();
    }
    
	@Override
	public void onComplete(String response, Object state) {}
	@Override
	public void onIOException(IOException e, Object state)
	{
		e.printStackTrace();
	}
	@Override
	public void onFileNotFoundException(FileNotFoundException e, Object state)
	{
		e.printStackTrace();
	}
	@Override
	public void onMalformedURLException(MalformedURLException e, Object state)
	{
		e.printStackTrace();
	}
	@Override
	public void onFacebookError(FacebookError e, Object state)
	{
		e.printStackTrace();
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// The login dialog reports back through this activity's result, so the result must be
		// handed to the Facebook object to complete authorize.
		facebook.authorizeCallback(requestCode, resultCode, data);
	}
}
