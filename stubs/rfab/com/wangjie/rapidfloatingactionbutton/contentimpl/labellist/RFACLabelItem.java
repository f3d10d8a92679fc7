// Stand-in for the floating action button library's RFACLabelItem: one labelled entry of the
// expanded list, typed by the value it carries. The app only names the type (in its listener),
// so nothing more is written.
package com.wangjie.rapidfloatingactionbutton.contentimpl.labellist;

/**
 * Empty here; the library's item holds label, icon and value.
 */
public class RFACLabelItem<T> {
}
