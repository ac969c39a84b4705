/*
 * Starts MainActivity under Robolectric with native graphics, renders its window into a bitmap,
 * saves that bitmap as a PNG and checks that the picture is not nearly uniform. The empty compose
 * rule launches nothing itself; it only lets the test wait for Compose to settle in the activity
 * that Robolectric built.
 */
package com.solnero.fastClick

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ApplicationProvider
import com.solnero.fastClick.ui.MainActivity
import java.io.File
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The start: FastClickApp and MainActivity come up and the first screen is drawn (README's start command). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun mainActivityStartsAndShowsItsFirstScreen() {
        // The application Robolectric created must be the same object as FastClickApp.instance.
        assertSame(ApplicationProvider.getApplicationContext<FastClickApp>(), FastClickApp.instance)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        rule.waitForIdle()

        val root = controller.get().window.decorView.rootView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The output path comes from the fastclick.shot property, or from target/start.png when
        // that property is unset.
        val out = File(System.getProperty("fastclick.shot", "target/start.png"))
        out.parentFile?.mkdirs()
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val colours = HashSet<Int>()
        // Samples every 8th pixel in each direction: a 320×480 root gives 40×60 = 2400 samples.
        for (y in 0 until bitmap.height step 8) for (x in 0 until bitmap.width step 8) colours += bitmap.getPixel(x, y)
        // More than four distinct colours means something beyond a blank background was drawn.
        assertTrue("expected a drawn screen, got ${colours.size} colours", colours.size > 4)
        println("first screen: ${out.absolutePath}")
    }
}
