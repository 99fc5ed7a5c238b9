package ru.torviza.app

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer
import ru.torviza.app.ui.activities.main.MainActivity

/**
 * The app's start in its host, Robolectric: starts the server stand-in (stubserver), launches
 * MainActivity through App against it, signed out, lets it settle and writes what the screen shows
 * to target/start.png. Run with `mvn test -Dtest=AppStart`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
class AppStart {

    /**
     * NATIVE graphics mode is what makes draw() paint real pixels into the bitmap, and the
     * qualifiers fix a 360x640 dp screen.
     */
    @Test
    fun start() {
        // The server is started before the activity is built, so the requests made during setup()
        // find it running.
        val server = StubServer.startForApp()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Each round runs the main looper's pending tasks, then sleeps 100 ms so work on other
        // threads can post back; 30 rounds sleep 3 s in all.
        repeat(SETTLE_STEPS) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        val screen = activity.window.decorView
        // createBitmap throws for a zero width or height, so this relies on the decor view being
        // laid out by now.
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: target/start.png")
        server.stop()
    }

    private companion object {
        const val SETTLE_STEPS = 30
    }
}
