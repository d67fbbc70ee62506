/*
 * Launches the sketch, waits for drawn frames, then checks that the planet moved, the pixel
 * colours at the sun and planet, and that the planet lies on the orbit ellipse; a second test
 * checks TrouveE against Kepler's equation.
 */
import static org.junit.Assert.*;

import org.junit.Test;
import processing.core.PApplet;

public class Animation_MercureTest {

  @Test
  public void showsSunAndPlanetMovingOnTheOrbit() throws Exception {
    Animation_Mercure sketch = new Animation_Mercure();
    PApplet.runSketch(new String[] { "Animation_Mercure" }, sketch);
    waitFrames(sketch, 5);
    float x1 = sketch.XP, y1 = sketch.YP;
    waitFrames(sketch, sketch.frameCount + 10);
    // Stop drawing and pause so the pixels read below don't change between checks.
    sketch.noLoop();
    Thread.sleep(300);
    assertNotEquals(x1 + "," + y1, sketch.XP + "," + sketch.YP);
    assertEquals(sketch.color(255, 255, 150), sketch.get((int) sketch.X0, (int) sketch.Y0));
    assertEquals(sketch.color(100, 100, 255), sketch.get(Math.round(sketch.XP), Math.round(sketch.YP)));
    // Normalise against the ellipse centred at X0 - c, so an on-orbit point gives u² + v² = 1.
    float u = (sketch.XP - (sketch.X0 - sketch.c)) / sketch.a, v = (sketch.YP - sketch.Y0) / sketch.b;
    assertEquals(1, u * u + v * v, 2 / sketch.a);
  }

  private static void waitFrames(PApplet sketch, int frames) throws InterruptedException {
    // Polls at most 200 times at 50 ms, roughly 10 seconds.
    for (int i = 0; i < 200 && sketch.frameCount < frames; i++) Thread.sleep(50);
    assertTrue("no frames drawn", sketch.frameCount >= frames);
  }

  @Test
  public void trouveESolvesKeplersEquation() {
    Animation_Mercure sketch = new Animation_Mercure();
    for (float m = 0.5f; m < 6.3f; m += 1.5f) {
      sketch.TrouveE(m, 0.206f);
      assertEquals(m, sketch.E - 0.206f * Math.sin(sketch.E), 1e-4);
      sketch.TrouveE(m, 0);
      // With zero eccentricity, E must equal m exactly.
      assertEquals(m, sketch.E, 0);
    }
  }
}
