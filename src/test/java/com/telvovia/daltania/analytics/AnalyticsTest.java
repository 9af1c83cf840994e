/*
 * Starts the host against a local portal server, lets it run, then searches the Robolectric log
 * under two tags: the Answers events for installer, portal URL and media player, and the
 * GoogleAnalytics screenview hit carrying the portal URL.
 */
package com.telvovia.daltania.analytics;

import static org.junit.Assert.assertTrue;

import com.telvovia.daltania.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.util.stream.Collectors;

import portal.PortalServer;

/** The events MainActivity logs on its start reach Answers and the Google Analytics tracker. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
    @Test
    public void portalUrlAndMediaPlayerAreLogged() throws IOException {
        try (PortalServer portal = new PortalServer(0, new PortalServer.Catalog())) {
            Host.start(portal.portalUrl());
            // Three seconds of idling give the start-up events time to reach the log before it is
            // read.
            Host.idle(3000);
            String answers = log("Answers");
            assertTrue(answers, answers.contains("Installer {Installer=-sideload-}"));
            assertTrue(answers, answers.contains("Portal URL {url=" + portal.portalUrl() + "}"));
            assertTrue(answers, answers.contains("Media Player {Media player="));
            String hits = log("GoogleAnalytics");
            assertTrue(hits, hits.contains("cd=" + portal.portalUrl()) && hits.contains("t=screenview"));
        }
    }

    /**
     * Joins every message logged under the tag with newlines, so one contains check covers all of
     * them and the joined text doubles as the failure message.
     */
    private static String log(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.joining("\n"));
    }
}
