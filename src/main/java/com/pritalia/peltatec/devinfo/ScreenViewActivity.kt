/*
 * Shows a RecyclerView of five screen tests; tapping a card replaces the whole content view with
 * that test's view, and closeTest puts the list's root view back. testView records whether a test
 * is showing. Back uses it to return to the list instead of leaving, and colorsTest and the
 * drawing close button call closeTest directly. The list binding is inflated once in onCreate and
 * reattached, not inflated again.
 */
package com.pritalia.peltatec.devinfo

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pritalia.peltatec.devinfo.base.BaseActivity
import com.pritalia.peltatec.devinfo.utils.saveBitmap
import com.pritalia.peltatec.devinfo.widget.ScreenDrawView
import com.pritalia.peltatec.devinfo.widget.ScreenSaturationView
import com.peltatec.pixelcraft.deviceinfo.R
import com.peltatec.pixelcraft.deviceinfo.databinding.DrawingBinding
import com.peltatec.pixelcraft.deviceinfo.databinding.ItemTestDisplayBinding
import com.peltatec.pixelcraft.deviceinfo.databinding.MultitouchTestBinding
import com.peltatec.pixelcraft.deviceinfo.databinding.ScreenTestBinding

/**
 * The screen tests (Display tab FAB): a list of tests, each shown full screen in place of the
 * list until Back or its own close.
 */
class ScreenViewActivity : BaseActivity() {

    /**
     * Three resource ids: a title string, a description string and a drawable; the title id also
     * chooses the test in showTest.
     */
    private class ScreenTest(val title: Int, val message: Int, val icon: Int)

    /**
     * Order here is the order on screen. showTest picks by title id, so a new entry also needs a
     * branch there or it opens the multi-touch test.
     */
    private val tests = listOf(
        ScreenTest(R.string.screen_test_colors, R.string.screen_test_colors_desc, R.drawable.ic_screen_color),
        ScreenTest(R.string.screen_test_touch, R.string.screen_test_touch_desc, R.drawable.ic_touch_app),
        ScreenTest(R.string.screen_test_drawing, R.string.screen_test_drawing_desc, R.drawable.ic_touch_draw),
        ScreenTest(R.string.screen_test_saturation, R.string.screen_test_saturation_desc, R.drawable.ic_screen_saturation),
        ScreenTest(R.string.screen_test_multitouch, R.string.screen_test_multitouch_desc, R.drawable.ic_multitouch)
    )

    /**
     * Shown in this order by colorsTest, one colour per tap.
     */
    private val testColors = intArrayOf(Color.RED, Color.GREEN, Color.BLUE, Color.WHITE, Color.BLACK, Color.GRAY)

    /**
     * Set in onCreate; closeTest reattaches its root, so no test can be shown before this is
     * assigned.
     */
    private lateinit var binding: ScreenTestBinding

    /** The test on screen, or null while the list shows. */
    var testView: View? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initActivity()
        binding = ScreenTestBinding.inflateLayout(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.screen_test)
        binding.displayList.layoutManager = LinearLayoutManager(this)
        binding.displayList.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                // attachToParent is false because the RecyclerView adds the item view itself.
                val item = ItemTestDisplayBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return object : RecyclerView.ViewHolder(item.root) {}
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                // Rebinds on each call instead of keeping the binding in the holder; bind only
                // looks up the existing child views of itemView.
                val item = ItemTestDisplayBinding.bind(holder.itemView)
                val test = tests[position]
                item.title.setText(test.title)
                item.message.setText(test.message)
                item.image.setImageResource(test.icon)
                // Reads bindingAdapterPosition at click time rather than the captured position, so
                // the click still maps to the right test if positions move.
                item.cardView.setOnClickListener { showTest(holder.bindingAdapterPosition) }
            }

            override fun getItemCount(): Int = tests.size
        }
    }

    fun showTest(position: Int) {
        // Dispatch on the title id; any title not named here, which is only the multi-touch one,
        // falls to the else branch.
        val view = when (tests[position].title) {
            R.string.screen_test_colors -> colorsTest()
            R.string.screen_test_touch -> ScreenDrawView(this)
            R.string.screen_test_drawing -> drawingTest()
            R.string.screen_test_saturation -> ScreenSaturationView(this).also { saturation ->
                // A tap switches between the light and the dark ramp.
                saturation.setOnClickListener {
                    // Only WHITE turns BLACK; any other colour, including the starting one if it
                    // is not white, turns WHITE on the first tap.
                    saturation.backgroundColor = if (saturation.backgroundColor == Color.WHITE) Color.BLACK else Color.WHITE
                    saturation.invalidate()
                }
            }
            else -> multiTouchTest()
        }
        testView = view
        // Replaces the list with the test view; the list stays held in binding for closeTest.
        setContentView(view)
    }

    fun closeTest() {
        testView = null
        setContentView(binding.root)
    }

    /** Fills the screen with one colour after another, a tap for the next; the last tap closes. */
    private fun colorsTest(): View {
        // index lives in this call's closure, so each time the test opens it starts again from
        // red.
        var index = 0
        val view = View(this)
        view.setBackgroundColor(testColors[index])
        // With six colours, taps one to five show green through gray; the sixth makes index 6, not
        // below size 6, so the test closes.
        view.setOnClickListener {
            index++
            if (index < testColors.size) view.setBackgroundColor(testColors[index]) else closeTest()
        }
        return view
    }

    private fun drawingTest(): View {
        val drawing = DrawingBinding.inflate(layoutInflater)
        val drawView = drawing.drawView
        val palette = drawing.colorPalette
        // Each palette image maps to one stroke colour; the map only wires clicks.
        val colors = mapOf(
            palette.imageColorBlack to Color.BLACK, palette.imageColorBlue to Color.BLUE,
            palette.imageColorBrown to Color.rgb(121, 85, 72), palette.imageColorGreen to Color.GREEN,
            palette.imageColorPink to Color.rgb(233, 30, 99), palette.imageColorRed to Color.RED,
            palette.imageColorYellow to Color.YELLOW
        )
        colors.forEach { (image, color) -> image.setOnClickListener { drawView.setColor(color) } }
        drawing.imageDrawColor.setOnClickListener { toggle(palette.root) }
        drawing.imageDrawWidth.setOnClickListener { toggle(drawing.seekBarWidth) }
        drawing.imageDrawOpacity.setOnClickListener { toggle(drawing.seekBarOpacity) }
        drawing.imageDrawEraser.setOnClickListener { drawView.setEraser(true) }
        drawing.imageDrawUndo.setOnClickListener { drawView.undo() }
        drawing.imageDrawRedo.setOnClickListener { drawView.redo() }
        drawing.imageCloseDrawing.setOnClickListener { closeTest() }
        drawing.imageSendDrawing.setOnClickListener {
            // The file name carries the current time in milliseconds, so successive saves get
            // different names.
            saveBitmap(drawView.bitmap, "drawing_" + System.currentTimeMillis())
            Toast.makeText(this, R.string.drawing_saved, Toast.LENGTH_SHORT).show()
        }
        // Width runs 0 to 50 from 8, opacity 0 to 255 from fully opaque. These values are set
        // before the listener is attached, so they are not pushed into drawView.
        drawing.seekBarWidth.max = 50
        drawing.seekBarWidth.progress = 8
        drawing.seekBarOpacity.max = 255
        drawing.seekBarOpacity.progress = 255
        val seekListener = object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (seekBar === drawing.seekBarWidth) {
                    // Progress in dp times density, with 0 raised to 1: progress 8 on a density 2
                    // screen gives 16 px.
                    drawView.setStrokeWidth(Math.max(progress, 1) * resources.displayMetrics.density)
                } else {
                    // Any bar other than width is the opacity bar; its 0 to 255 progress is used
                    // as the alpha.
                    drawView.setStrokeAlpha(progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        }
        drawing.seekBarWidth.setOnSeekBarChangeListener(seekListener)
        drawing.seekBarOpacity.setOnSeekBarChangeListener(seekListener)
        return drawing.root
    }

    private fun toggle(view: View) {
        // Anything not VISIBLE, INVISIBLE included, becomes VISIBLE.
        view.visibility = if (view.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }

    private fun multiTouchTest(): View {
        val multiTouch = MultitouchTestBinding.inflate(layoutInflater)
        multiTouch.multiTouchView.setStatusListener { points, maxPoints ->
            val text = StringBuilder(getString(R.string.multitouch_points, maxPoints))
            // Reads the first maxPoints entries of points, so the listener relies on points
            // holding at least that many.
            for (i in 0 until maxPoints) {
                text.append('\n').append(points[i].x).append(", ").append(points[i].y)
            }
            // Called from each draw: setting the same text again would redraw the canvas again.
            if (multiTouch.txtInfo.text.toString() != text.toString()) {
                multiTouch.txtInfo.text = text
            }
        }
        return multiTouch.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Up finishes the activity even while a test shows, unlike Back, which only closes the
            // test.
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // With a test on screen, Back returns to the list; only from the list does it leave.
        if (testView != null) {
            closeTest()
        } else {
            super.onBackPressed()
        }
    }
}
