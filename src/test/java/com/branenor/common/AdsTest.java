/*
 * Checks how a freshly launched MainActivity requests, reports and plays rewarded videos and
 * interstitials, by reading the calls that reached the game's C++ side, in order, through cpp().
 * The stubbed InMobi ad loads once the SDK has its account key and closes as soon as it is shown,
 * so one play gives the whole sequence of calls. Each test starts from LaunchedApp's reset and
 * launch, so no ad is loaded at first.
 */
package com.branenor.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class AdsTest extends LaunchedApp {

	@Test
	public void rewardedVideoLoadsPlaysAndPaysTheDefaultReward() {
		assertFalse(MainActivity.isReadyToVideo());
		MainActivity.requestVideo();
		// The load is answered on the main looper, and cpp() idles it first, so the ready report
		// is logged before isReadyToVideo is asked.
		assertEquals(Arrays.asList("reLoadVideo[1]"), cpp());
		assertTrue(MainActivity.isReadyToVideo());

		MainActivity.playVideo();
		// The expected order is: music off, reward of 30, ready flag cleared with reLoadVideo[0],
		// then music back on.
		assertEquals(Arrays.asList("reLoadVideo[1]", "PlayBackgroundMusicToBool[0]", "VideoReward[30]", "reLoadVideo[0]",
				"PlayBackgroundMusicToBool[1]"), cpp());
		assertFalse(MainActivity.isReadyToVideo());
	}

	@Test
	public void videoWithNoneLoadedTimesOut() {
		MainActivity.playVideo();
		// With nothing loaded, playVideo only reports that no video is ready and shows the timeout
		// toast.
		assertEquals(Arrays.asList("reLoadVideo[0]"), cpp());
		assertEquals("视频超时", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void interstitialLoadsAndShowsWithTheMusicOff() {
		assertFalse(MainActivity.isReadyToInst());
		MainActivity.requestInst();
		assertEquals(Arrays.asList("reLoadInst[1]"), cpp());
		assertTrue(MainActivity.isReadyToInst());

		MainActivity.showInst();
		assertEquals(Arrays.asList("reLoadInst[1]", "PlayBackgroundMusicToBool[0]", "reLoadInst[0]", "PlayBackgroundMusicToBool[1]"),
				cpp());
		assertFalse(MainActivity.isReadyToInst());
	}

	@Test
	public void interstitialWithNoneLoadedIsNotShown() {
		MainActivity.showInst();
		assertEquals(Arrays.asList(), cpp());
		// No "show" line is logged, so the interstitial's show() is not even called when nothing
		// is loaded.
		assertFalse(logs("InMobiInterstitial").stream().anyMatch(m -> m.startsWith("show")));
	}

	@Test
	public void interstitialLoadedBeforeTheActivityWasMadeAgainIsReportedGone() {
		MainActivity.requestInst();
		idle();
		// A second launch makes a new activity, and the ad loaded under the first one no longer
		// counts, so showInst reports reLoadInst[0] instead of showing it.
		launch();
		assertFalse(MainActivity.isReadyToInst());
		MainActivity.showInst();
		assertEquals(Arrays.asList("reLoadInst[1]", "reLoadInst[0]"), cpp());
	}
}
