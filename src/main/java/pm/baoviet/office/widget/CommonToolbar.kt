/*
 * A custom Toolbar that inflates one layout holding a title, subtitles, start/end icons, a home
 * icon, a logo and a notification badge, then exposes setters that each change one of those child
 * views. Both constructors run init, which fills every lateinit view field before any other method
 * can use it. The click setters wrap an optional lambda, so passing null still installs a listener
 * that does nothing. hideAllView resets the toolbar to a bare title by hiding the children,
 * clearing their listeners and restoring the end icon's background.
 */
package pm.baoviet.office.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import com.google.android.material.textview.MaterialTextView
import com.utils.ext.hide
import com.utils.ext.setBackgroundColorz
import com.utils.ext.setTextColorz
import pm.baoviet.office.R
import pm.baoviet.office.utils.DimensitionUtils

class CommonToolbar : Toolbar {
    private lateinit var rootView: RelativeLayout
    lateinit var tvTitle: TextView
    lateinit var tvSubTitle: TextView
    lateinit var tvSubTitleRight: TextView
    private lateinit var imvIconStart: AppCompatImageView
    private lateinit var imvIconEnd: AppCompatImageView
    private lateinit var imvBV: AppCompatImageView
    private lateinit var tvNotificationNumber: MaterialTextView
    lateinit var imvHome: AppCompatImageView

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        init()
    }

    /**
     * The view is inflated with this toolbar as parent but not attached, so it gets layout params
     * generated by the Toolbar; after addView those params are Toolbar.LayoutParams, which is why
     * the cast below succeeds and gravity can center the content.
     */
    private fun init() {
        val view: View = LayoutInflater.from(context)
                .inflate(R.layout.view_toolbar, this, false)
        imvHome = view.findViewById(R.id.imv_home)
        tvTitle = view.findViewById(R.id.tv_title_toolbar)
        tvSubTitle = view.findViewById(R.id.tv_sub_title_toolbar)
        tvSubTitleRight = view.findViewById(R.id.tv_sub_title_right)
        imvIconStart = view.findViewById(R.id.imv_icon_start_toolbar)
        imvIconEnd = view.findViewById(R.id.imv_icon_end_toolbar)
        rootView = view.findViewById(R.id.root_view)
        imvBV = view.findViewById(R.id.imvBV)
        tvNotificationNumber = view.findViewById(R.id.tv_notification_number)
        // Removing the default content insets lets the inflated layout span the full toolbar width
        // instead of starting after the standard inset.
        setContentInsetsAbsolute(0, 0)
        addView(view)
        val layoutParams = view.layoutParams as LayoutParams
        layoutParams.gravity = Gravity.CENTER
    }

    fun showIconHome(@DrawableRes resId: Int) {
        imvHome.visibility = View.VISIBLE
        imvHome.setImageResource(resId)
    }

    fun hideIconHome() {
        imvHome.visibility = View.GONE
    }

    fun setOnClickIconHome(onIconHomeClickListener: (() -> Unit)? = null) {
        imvHome.setOnClickListener { onIconHomeClickListener?.invoke() }
    }

    fun setColorIconHome(color: Int) {
        imvHome.setColorFilter(color)
    }

    /**
     * Titles of 20 characters or more are cut to the first 20 plus "...", so a 25-character title
     * shows as 23 characters and an exactly 20-character title still gains the dots; null shows an
     * empty title.
     */
    fun setTitleText(title: String?) {
        tvTitle.text = title ?: ""
        if (title != null && title.length >= 20) {
            val sb = title.substring(0, 20)
            tvTitle.text = "$sb..."
        }
    }

    fun setTitleText(@StringRes resId: Int) {
        tvTitle.setText(resId)
    }

    fun setColorTitleText(@ColorRes colorRes: Int) {
        tvTitle.setTextColorz(colorRes)
    }

    fun setColorTitle(@ColorRes colorRes: Int) {
        tvTitle.setTextColor(colorRes)
    }

    /**
     * Only a value of 1 switches the title to single-line mode; any other value just caps
     * maxLines, and a single-line setting from an earlier call is not undone here.
     */
    fun setEllipseTitle(line: Int, truncateAt: TextUtils.TruncateAt) {
        if (line == 1) tvTitle.setSingleLine(true)
        tvTitle.maxLines = line
        tvTitle.ellipsize = truncateAt
    }

    fun getTitleText(): String {
        return tvTitle.text.toString()
    }

    fun setOnClickTitle(onTitleClick: (() -> Unit)? = null) {
        tvTitle.setOnClickListener { onTitleClick?.invoke() }
    }

    fun setTitleTextSize(textSizeTitle: Float) {
        // The size is applied in raw pixels, not scaled sp, so callers must pass an already
        // converted value.
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeTitle)
    }

    // set text
    fun setSubTitleRightText(title: String?) {
        tvSubTitleRight.text = title
    }

    fun setSubTitleRightText(@StringRes resId: Int) {
        tvSubTitleRight.setText(resId)
    }

    fun setVisibilitySubTitleRight(visibility: Int) {
        tvSubTitleRight.visibility = visibility
    }

    /**
     * This property reads and writes the same visibility as setVisibilitySubTitleRight; the
     * JvmName keeps its generated setter from clashing with that method's JVM signature.
     */
    var visibilitySubTitleRight: Int
        get() = tvSubTitleRight.visibility
        @JvmName("setVisibilitySubTitleRightOf") set(value) = setVisibilitySubTitleRight(value)

    fun setOnClickSubTitleRight(onSubTitleRightClick: (() -> Unit)? = null) {
        tvSubTitleRight.setOnClickListener { onSubTitleRightClick?.invoke() }
    }

    // IconStart
    fun setIconStart(@DrawableRes resourceId: Int) {
        imvIconStart.setImageResource(resourceId)
    }

    fun setColorIconStart(@ColorRes colorRes: Int) {
        imvIconStart.setColorFilter(colorRes)
    }

    fun setRotateIconStart(rotation: Float) {
        imvIconStart.rotation = rotation
    }

    fun setVisibilityIconStart(visibility: Int) {
        imvIconStart.visibility = visibility
    }

    /**
     * Android's setOnClickListener makes a view clickable again, so calling setOnClickIconStart
     * after this re-enables clicks while the icon stays faded.
     */
    fun setDisableIconStart() {
        imvIconStart.alpha = .3f
        imvIconStart.isClickable = false
    }

    fun setOnClickIconStart(onIconStartClickListener: (() -> Unit)? = null) {
        imvIconStart.setOnClickListener { onIconStartClickListener?.invoke() }
    }

    /**
     * The cast requires the icon's parent in view_toolbar to be a LinearLayout; the dp value is
     * converted to pixels and only the end margin changes, taking effect on the next layout pass.
     */
    fun setMarginIconStart(margin: Int) {
        val param = imvIconStart.layoutParams as LinearLayout.LayoutParams
        param.marginEnd = DimensitionUtils.dpToPx(margin).toInt()
    }

    // IconEnd
    fun setIconEnd(@DrawableRes resourceId: Int) {
        imvIconEnd.setImageResource(resourceId)
    }

    fun setBackGroundIconEnd(@DrawableRes resId: Int) {
        imvIconEnd.setBackgroundResource(resId)
    }

    fun setColorIconEnd(@ColorRes colorRes: Int) {
        imvIconEnd.setColorFilter(colorRes)
    }

    fun setRotateIconEnd(rotation: Float) {
        imvIconEnd.rotation = rotation
    }

    fun setVisibilityIconEnd(visibility: Int) {
        imvIconEnd.visibility = visibility
    }

    fun setDisableIconEnd() {
        imvIconEnd.alpha = .3f
        imvIconEnd.isClickable = false
    }

    fun setOnClickIconEnd(onIconEndClickListener: (() -> Unit)? = null) {
        imvIconEnd.setOnClickListener { onIconEndClickListener?.invoke() }
    }

    /**
     * Like the start icon, this sets marginEnd, so the value spaces the icon from whatever follows
     * it.
     */
    fun setMarginIconEnd(margin: Int) {
        val param = imvIconEnd.layoutParams as LinearLayout.LayoutParams
        param.marginEnd = DimensitionUtils.dpToPx(margin).toInt()
    }

    fun setBackgroundToolbar(@ColorRes resIdColor: Int) {
        rootView.setBackgroundColorz(resIdColor)
    }

    //set background Image
    fun setBackgroupToolbarImg(resImg: Int) {
        rootView.setBackgroundResource(resImg)
    }

    //image
    fun showLogo(@DrawableRes resId: Int) {
        imvBV.visibility = View.VISIBLE
        imvBV.setImageResource(resId)
    }

    fun hideLogo() {
        imvBV.visibility = View.GONE
    }

    /**
     * Positive counts show the badge with the number; zero or negative hides it.
     */
    fun setDisplayNumberNotify(numNotify: Int) {
        if (numNotify > 0) {
            tvNotificationNumber.visibility = View.VISIBLE
            tvNotificationNumber.text = numNotify.toString()
        } else {
            tvNotificationNumber.visibility = View.GONE
        }
    }

    /**
     * A non-empty text updates the badge, but the badge is only made visible when the start icon
     * is shown on screen; otherwise its visibility is left as it was. Null or empty hides it.
     */
    fun setDisplayNumberNotify(text: String?) {
        if (!text.isNullOrEmpty()) {
            if (imvIconStart.isShown) tvNotificationNumber.visibility = View.VISIBLE
            tvNotificationNumber.text = text
        } else {
            tvNotificationNumber.visibility = View.GONE
        }
    }

    fun hideNumberNotify() {
        tvNotificationNumber.visibility = View.GONE
    }

    /**
     * The title is left visible and its color is reset to white; the end icon's background is
     * restored to the theme default before it is hidden, undoing any setBackGroundIconEnd call.
     */
    fun hideAllView() {
        imvHome.hide()
        tvSubTitle.hide()
        tvSubTitleRight.hide()
        imvIconStart.hide()
        imvBV.hide()
        tvNotificationNumber.hide()
        setBgDefaultForIcon(imvIconEnd)
        imvIconEnd.hide()
        // Replace earlier click handlers with no-op listeners
        imvHome.setOnClickListener { }
        tvSubTitle.setOnClickListener { }
        tvSubTitleRight.setOnClickListener { }
        imvIconStart.setOnClickListener { }
        imvIconEnd.setOnClickListener { }
        imvBV.setOnClickListener { }
        // Installing these empty listeners also makes each view clickable, including the logo and
        // badge.
        tvNotificationNumber.setOnClickListener { }
        setColorTitleText(R.color.white)
    }

    /**
     * The theme's selectableItemBackground attribute is resolved to a resource id, so the icon
     * gets the theme's standard touch feedback as its background.
     */
    fun setBgDefaultForIcon(imv: AppCompatImageView) {
        val outValue = TypedValue()
        context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
        imv.setBackgroundResource(outValue.resourceId)
    }
}
