/*
 * Starts the catalog fixture server and prepares the application before launching MainActivity,
 * waits until the Compose semantics tree holds "Ứng dụng Mới nhất", then saves the decor view as a
 * PNG and prints every text, with textsOf serving both the wait and the listing.
 */
package com.selsavel.store

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onRoot
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The program's start, run by `mvn -B test -Dtest=StoreStart` and left out of the test run: the
 * catalog server with the sample catalog, a device with a few installed apps and APK files, then
 * MainActivity under Robolectric. It writes target/store-screen.png and prints the texts on screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StoreStart {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun start() {
        val server = CatalogFixture.start()
        println("Catalog server: ${CatalogFixture.baseUrl}")
        setUpDevice(ApplicationProvider.getApplicationContext<Application>())

        // waitUntil re-reads the tree until the text appears and throws ComposeTimeoutException
        // after 10 000 ms; use closes the scenario, destroying the activity, before the server
        // stops.
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            rule.waitUntil(10_000) { textsOf(rule.onRoot(useUnmergedTree = true).fetchSemanticsNode()).contains("Ứng dụng Mới nhất") }
            scenario.onActivity { activity ->
                val view = activity.window.decorView
                // The bitmap takes the decor view's size, at most 720x1280 pixels under 360x640 dp
                // at xhdpi (density 2); NATIVE graphics mode lets draw render real pixels.
                val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                view.draw(Canvas(bitmap))
                val file = File("target/store-screen.png")
                file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                println("Screenshot: ${file.absolutePath}")
            }
            println("On screen:")
            textsOf(rule.onRoot(useUnmergedTree = true).fetchSemanticsNode()).forEach { println("  $it") }
        }
        server.stop()
    }

    /**
     * Walks depth-first, parent before children; a node adds its editable text and then its Text
     * parts joined by spaces, and a node with neither adds nothing.
     */
    private fun textsOf(node: SemanticsNode): List<String> =
        listOfNotNull(
            node.config.getOrNull(SemanticsProperties.EditableText)?.text,
            node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" "),
        ) + node.children.flatMap { textsOf(it) }
}
