// Stand-in for the B4A runtime's MediaPlayerWrapper: Android's MediaPlayer; the end of playback
// raises "<event>_complete".
package anywheresoftware.b4a.objects;

import android.media.MediaPlayer;

import anywheresoftware.b4a.BA;

public class MediaPlayerWrapper {
	private MediaPlayer mp;

	public void Initialize2(final BA ba, String eventName) {
		if (mp != null)
			mp.release();
		final String event = eventName.toLowerCase(BA.cul) + "_complete";
		mp = new MediaPlayer();
		mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			public void onCompletion(MediaPlayer player) {
				ba.raiseEvent(MediaPlayerWrapper.this, event);
			}
		});
	}

	/** Resets the player and prepares the file. */
	public void Load(String dir, String fileName) throws java.io.IOException {
		mp.reset();
		// Dir is always taken as a folder on disk here, unlike B4A, which also plays files from
		// File.DirAssets.
		mp.setDataSource(new java.io.File(dir, fileName).getAbsolutePath());
		mp.prepare();
	}

	public void Play() {
		mp.start();
	}

	public void Pause() {
		mp.pause();
	}

	public void Stop() {
		mp.stop();
	}

	public boolean IsPlaying() {
		return mp.isPlaying();
	}

	public int getPosition() {
		return mp.getCurrentPosition();
	}

	public void setPosition(int position) {
		mp.seekTo(position);
	}
}
