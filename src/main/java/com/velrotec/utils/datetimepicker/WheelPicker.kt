/*
 * Draws a list of labels as a vertical wheel driven by one pixel offset, offsetY; item i sits at
 * the centre when offsetY equals i times itemHeight. While dragging, touch handling moves offsetY
 * directly. A fling hands the offset to a Scroller, and computeScroll copies the scroller's
 * position back each frame. Gestures end in onScrollEnd, which snaps the offset to a row, records
 * selectedPosition and calls the listener only when that position changed. Cyclic wheels wrap
 * indices with floorMod; non-cyclic ones clamp both offset and position to the item range.
 */
package com.velrotec.utils.datetimepicker

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.widget.Scroller
import com.velrotec.R
import kotlin.math.abs
import kotlin.math.floor
import kotlin.math.roundToInt

/**
 * A vertical wheel of text items: drag or fling it, and it settles on the item nearest the
 * centre, which becomes the selected item. Styled by the WheelPicker attributes (data, text
 * sizes and colours, visible count, item space, cyclic, indicator, curtain, atmospheric, align).
 */
class WheelPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    fun interface OnItemSelectedListener {
        fun onItemSelected(picker: WheelPicker, data: Any?, position: Int)
    }

    /**
     * Shared by every drawing step; its text size also sets itemHeight, and onDraw changes its
     * colour and alpha for each row.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private val scroller = Scroller(context)
    /**
     * Obtained on the first touch event and recycled on up or cancel.
     */
    private var velocityTracker: VelocityTracker? = null
    private val minFlingVelocity = ViewConfiguration.get(context).scaledMinimumFlingVelocity
    private val maxFlingVelocity = ViewConfiguration.get(context).scaledMaximumFlingVelocity
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    private var items: List<Any> = emptyList()
    private var itemTextSize: Float
    private var itemTextColor: Int
    private var selectedItemTextColor: Int
    private var visibleItemCount: Int
    private var itemSpace: Int
    private var isCyclic: Boolean
    private var hasIndicator: Boolean
    private var indicatorColor: Int
    private var indicatorSize: Int
    private var hasCurtain: Boolean
    private var curtainColor: Int
    private var hasAtmospheric: Boolean
    private var itemAlign: Int

    /** Scroll distance in pixels; offsetY / itemHeight is the item at the centre. */
    private var offsetY = 0
    private var lastTouchY = 0f
    private var downY = 0f
    private var isDragging = false
    private var listener: OnItemSelectedListener? = null

    private var selectedPosition = 0

    /** Setting it moves the wheel at once, without calling the listener. */
    var selectedItemPosition: Int
        get() = selectedPosition
        set(value) {
            // The position is clamped even on cyclic wheels, and an empty list gives 0.
            val position = if (items.isEmpty()) 0 else value.coerceIn(0, items.size - 1)
            selectedPosition = position
            // Stops a running fling first; otherwise computeScroll would copy the scroller's
            // position over the new offset on the next frame.
            if (!scroller.isFinished) scroller.forceFinished(true)
            offsetY = position * itemHeight
            invalidate()
        }

    /** The item at the centre right now, also while the wheel still moves. */
    val currentItemPosition: Int
        get() = positionAt(offsetY)

    private val itemHeight: Int
        get() {
            // One row is the font's full height, bottom minus top, plus itemSpace, so it changes
            // whenever paint.textSize does; a 48 px font height with 12 px space gives 60 px rows.
            val metrics = paint.fontMetrics
            return (metrics.bottom - metrics.top).toInt() + itemSpace
        }

    init {
        val density = resources.displayMetrics.density
        val scaled = resources.displayMetrics.scaledDensity
        val a = context.obtainStyledAttributes(attrs, R.styleable.WheelPicker, defStyleAttr, 0)
        val dataId = a.getResourceId(R.styleable.WheelPicker_wheel_data, 0)
        items = if (dataId != 0) resources.getStringArray(dataId).toList() else emptyList()
        itemTextSize = a.getDimension(R.styleable.WheelPicker_wheel_item_text_size, 18 * scaled)
        itemTextColor = a.getColor(R.styleable.WheelPicker_wheel_item_text_color, Color.GRAY)
        selectedItemTextColor = a.getColor(R.styleable.WheelPicker_wheel_selected_item_text_color, Color.BLACK)
        visibleItemCount = a.getInt(R.styleable.WheelPicker_wheel_visible_item_count, 5)
        itemSpace = a.getDimensionPixelSize(R.styleable.WheelPicker_wheel_item_space, (12 * density).toInt())
        isCyclic = a.getBoolean(R.styleable.WheelPicker_wheel_cyclic, false)
        hasIndicator = a.getBoolean(R.styleable.WheelPicker_wheel_indicator, false)
        indicatorColor = a.getColor(R.styleable.WheelPicker_wheel_indicator_color, 0x33000000)
        indicatorSize = a.getDimensionPixelSize(R.styleable.WheelPicker_wheel_indicator_size, (1 * density).toInt())
        hasCurtain = a.getBoolean(R.styleable.WheelPicker_wheel_curtain, false)
        curtainColor = a.getColor(R.styleable.WheelPicker_wheel_curtain_color, 0x11000000)
        hasAtmospheric = a.getBoolean(R.styleable.WheelPicker_wheel_atmospheric, true)
        itemAlign = a.getInt(R.styleable.WheelPicker_wheel_item_align, ALIGN_CENTER)
        val position = a.getInt(R.styleable.WheelPicker_wheel_selected_item_position, 0)
        a.recycle()
        // Text size is set before selectedItemPosition below, so the first offset uses the final
        // row height.
        paint.textSize = itemTextSize
        paint.textAlign = when (itemAlign) {
            ALIGN_LEFT -> Paint.Align.LEFT
            ALIGN_RIGHT -> Paint.Align.RIGHT
            else -> Paint.Align.CENTER
        }
        selectedItemPosition = position
    }

    fun getData(): List<Any> = items

    fun setData(data: List<Any>) {
        items = data
        // Assigning the position to itself clamps it to the new list size and realigns offsetY;
        // requestLayout follows because the measured width depends on the widest label.
        selectedItemPosition = selectedItemPosition
        requestLayout()
    }

    fun setCyclic(cyclic: Boolean) {
        isCyclic = cyclic
        invalidate()
    }

    fun setOnItemSelectedListener(listener: OnItemSelectedListener?) {
        this.listener = listener
    }

    private fun positionAt(offset: Int): Int {
        if (items.isEmpty()) return 0
        // Rounds to the nearest row. Example with 5 items and 60 px rows: offset -70 gives raw -1,
        // which a cyclic wheel maps to item 4 and a non-cyclic one clamps to 0.
        val raw = (offset.toFloat() / itemHeight).roundToInt()
        return if (isCyclic) Math.floorMod(raw, items.size) else raw.coerceIn(0, items.size - 1)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val textWidth = items.maxOfOrNull { paint.measureText(it.toString()) } ?: 0f
        val wantedWidth = textWidth.toInt() + paddingLeft + paddingRight
        // Asks for visibleItemCount rows plus padding, e.g. 5 rows of 60 px give 300 px;
        // resolveSize lets an exact parent size win and caps the result at an at-most limit.
        val wantedHeight = itemHeight * visibleItemCount + paddingTop + paddingBottom
        setMeasuredDimension(
            resolveSize(wantedWidth, widthMeasureSpec),
            resolveSize(wantedHeight, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val centerY = (height - paddingTop - paddingBottom) / 2f + paddingTop
        val half = itemHeight / 2f
        // Curtain and indicator are drawn before the text, so the labels stay on top of them.
        if (hasCurtain) {
            paint.color = curtainColor
            canvas.drawRect(0f, centerY - half, width.toFloat(), centerY + half, paint)
        }
        if (hasIndicator) {
            paint.color = indicatorColor
            canvas.drawRect(0f, centerY - half, width.toFloat(), centerY - half + indicatorSize, paint)
            canvas.drawRect(0f, centerY + half - indicatorSize, width.toFloat(), centerY + half, paint)
        }
        if (items.isEmpty()) return

        val x = when (paint.textAlign) {
            Paint.Align.LEFT -> paddingLeft.toFloat()
            Paint.Align.RIGHT -> (width - paddingRight).toFloat()
            else -> width / 2f
        }
        // base is the fractional row at the centre. Example with 60 px rows and offsetY 150: base
        // 2.5, center 3, fraction -0.5, so row 3 is drawn 30 px below the centre and row 2 is
        // drawn 30 px above it.
        val base = offsetY.toFloat() / itemHeight
        val center = floor(base + 0.5f).toInt()
        val fraction = base - center
        // ascent is negative, so this moves the baseline down by half the glyph height and centres
        // the text on y.
        val textOffset = -(paint.fontMetrics.ascent + paint.fontMetrics.descent) / 2
        // One extra row is drawn on each side so that rows sliding in at the edges appear; 5
        // visible rows give range 3 and seven drawn rows.
        val range = visibleItemCount / 2 + 1
        for (k in -range..range) {
            var index = center + k
            if (isCyclic) index = Math.floorMod(index, items.size)
            else if (index < 0 || index >= items.size) continue
            val distance = k - fraction
            val y = centerY + distance * itemHeight
            // Only the row within half a row of the centre gets the selected colour.
            paint.color = if (abs(distance) < 0.5f) selectedItemTextColor else itemTextColor
            if (hasAtmospheric) {
                // Fades rows with distance: with range 3 the divisor is 4, so distance 0 gives
                // 255, distance 2 gives 127 and distance 3 gives 63.
                val alpha = (255 * (1 - abs(distance) / (range + 1))).toInt().coerceIn(0, 255)
                paint.alpha = alpha
            }
            canvas.drawText(items[index].toString(), x, y + textOffset, paint)
        }
        paint.alpha = 255
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false for a disabled or empty wheel lets the touch go to other views.
        if (!isEnabled || items.isEmpty()) return false
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain()
        velocityTracker?.addMovement(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Keeps a scrolling parent from intercepting the vertical drag until the finger
                // lifts or the gesture is cancelled.
                parent?.requestDisallowInterceptTouchEvent(true)
                if (!scroller.isFinished) scroller.forceFinished(true)
                lastTouchY = event.y
                downY = event.y
                isDragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                // Movement within touchSlop of the down point is not a drag, so a tap stays a tap.
                if (!isDragging && abs(event.y - downY) > touchSlop) isDragging = true
                if (isDragging) {
                    // The offset moves opposite to the finger: dragging up lowers event.y, raises
                    // offsetY and brings later items to the centre.
                    offsetY = clampOffset(offsetY + (lastTouchY - event.y).toInt())
                    invalidate()
                }
                lastTouchY = event.y
            }
            MotionEvent.ACTION_UP -> {
                parent?.requestDisallowInterceptTouchEvent(false)
                if (isDragging) {
                    velocityTracker?.computeCurrentVelocity(1000, maxFlingVelocity.toFloat())
                    val velocity = velocityTracker?.yVelocity?.toInt() ?: 0
                    if (abs(velocity) > minFlingVelocity) {
                        // A fling spins on and settles on a row when it stops (computeScroll).
                        scroller.fling(0, offsetY, 0, -velocity, 0, 0, minOffset(), maxOffset())
                        // Velocity is negated above because offsetY grows as the finger moves up.
                        // The fling's end point is then moved to the nearest row boundary, so the
                        // spin stops exactly on a row.
                        val target = snapOffset(scroller.finalY)
                        scroller.finalY = target
                    } else {
                        // A slow release settles on the nearest row at once.
                        offsetY = snapOffset(offsetY)
                        onScrollEnd()
                    }
                } else {
                    // A tap brings the tapped row to the centre.
                    val centerY = (height - paddingTop - paddingBottom) / 2f + paddingTop
                    // Counts rows from the centre to the tap point. Example with 60 px rows: a tap
                    // 130 px below the centre gives 2.17, rounded to 2, so the item two rows down
                    // is centred.
                    val rows = ((event.y - centerY) / itemHeight).roundToInt()
                    offsetY = clampOffset(snapOffset(offsetY) + rows * itemHeight)
                    onScrollEnd()
                }
                // Schedules a redraw, which also drives computeScroll while a fling runs.
                postInvalidateOnAnimation()
                velocityTracker?.recycle()
                velocityTracker = null
            }
            MotionEvent.ACTION_CANCEL -> {
                parent?.requestDisallowInterceptTouchEvent(false)
                // A cancelled gesture settles on the nearest row to where it stopped.
                offsetY = snapOffset(offsetY)
                onScrollEnd()
                velocityTracker?.recycle()
                velocityTracker = null
            }
        }
        return true
    }

    override fun computeScroll() {
        // Runs during each draw. The step on which the scroller reaches its end still returns
        // true, so isFinished is seen and onScrollEnd runs once for the fling.
        if (scroller.computeScrollOffset()) {
            offsetY = scroller.currY
            postInvalidateOnAnimation()
            if (scroller.isFinished) onScrollEnd()
        }
    }

    private fun onScrollEnd() {
        val position = positionAt(offsetY)
        // Cyclic wheels are brought back into 0..size, so the offset never grows without bound.
        offsetY = position * itemHeight
        // The listener fires only when the settled row differs from the previous selection; the
        // selectedItemPosition setter never reaches it.
        if (position != selectedPosition) {
            selectedPosition = position
            listener?.onItemSelected(this, items[position], position)
        }
        invalidate()
    }

    /**
     * Example with 60 px rows: 95 gives 1.58, rounded to 2, so the result is 120.
     */
    private fun snapOffset(offset: Int): Int = (offset.toFloat() / itemHeight).roundToInt() * itemHeight

    /**
     * On cyclic wheels, half the Int range leaves headroom for adding drag and fling distances to
     * the offset; onScrollEnd brings the offset back into range after each gesture.
     */
    private fun minOffset(): Int = if (isCyclic) Int.MIN_VALUE / 2 else 0

    /**
     * Non-cyclic wheels stop with the first or last item at the centre.
     */
    private fun maxOffset(): Int = if (isCyclic) Int.MAX_VALUE / 2 else (items.size - 1) * itemHeight

    private fun clampOffset(offset: Int): Int = offset.coerceIn(minOffset(), maxOffset())

    companion object {
        // Values read from wheel_item_align and mapped to Paint.Align in init.
        const val ALIGN_CENTER = 0
        const val ALIGN_LEFT = 1
        const val ALIGN_RIGHT = 2
    }
}
