/*
 * Implements each YouTubePlayer.PlaybackEventListener callback as an empty method, so a subclass
 * overrides only the playback events it cares about.
 */
package de.meldalio.android.magentaservice.model.youtube;

import com.google.android.youtube.player.YouTubePlayer;

public class PlaybackEventListenerAdapter implements YouTubePlayer.PlaybackEventListener
{

    @Override
    public void onPlaying()
    {

    }

    @Override
    public void onPaused()
    {

    }

    @Override
    public void onStopped()
    {

    }

    @Override
    public void onBuffering(boolean b)
    {

    }

    @Override
    public void onSeekTo(int i)
    {

    }
}
