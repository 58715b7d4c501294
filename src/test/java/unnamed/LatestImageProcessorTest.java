/*
 * Drives LatestImageProcessor with direct executors and an analyzer that records what it gets,
 * checking that it keeps one image in analysis and one newest image waiting, and closes the rest.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class LatestImageProcessorTest {
    static class Image implements ImageProxy {
        final long ts;
        boolean closed;
        Image(long ts) { this.ts = ts; }
        public void close() { closed = true; }
        public ImageInfo getInfo() { return () -> ts; }
    }

    @Test
    public void keepsOneInProgressAndOneNewestWaiting() {
        LatestImageProcessor p = new LatestImageProcessor(Runnable::run);
        List<ImageProxy> analyzed = new ArrayList<>();
        p.analyzer = img -> analyzed.add((ImageProxy) img);
        p.analyzerExecutor = Runnable::run;
        Image early = new Image(1), first = new Image(10), old = new Image(5), waiting = new Image(20), newer = new Image(30);
        p.offerImage(early);
        // Before started is set, an offered image is closed without reaching the analyzer.
        assertTrue(early.closed);
        p.started = true;
        for (Image i : new Image[]{first, old, waiting, newer}) p.offerImage(i);
        assertEquals(1, analyzed.size());
        // first goes straight to the analyzer; old and waiting are closed as later images arrive,
        // and only newer stays pending.
        assertTrue(old.closed && waiting.closed && !newer.closed);
        // Closing the analyzed image closes first and releases the pending image, which reaches
        // the analyzer wrapped in a PendingRequest.
        analyzed.get(0).close();
        assertTrue(first.closed);
        assertSame(newer, ((PendingRequest) analyzed.get(1)).image);
        Image last = new Image(40);
        p.offerImage(last);
        // clearPending closes the waiting image and empties the slot.
        p.clearPending();
        assertTrue(last.closed && p.pendingImage == null);
    }
}
