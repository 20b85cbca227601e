package com.elririo.srclass.home

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** Every row of a list, each bound the way its adapter binds it on screen. */
fun rows(list: RecyclerView): List<View> {
    val adapter = list.adapter ?: return emptyList()
    return (0 until adapter.itemCount).map { i ->
        adapter.createViewHolder(list, adapter.getItemViewType(i)).also { adapter.bindViewHolder(it, i) }.itemView
    }
}

/** Clicks the view labelled [label] (its text or content description) under [root], or its clickable parent. */
fun clickLabel(root: View, label: String) {
    var v: View? = find(root) { (it as? TextView)?.text?.toString() == label || it.contentDescription == label }
        ?: throw AssertionError("no view labelled $label")
    while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
    v!!.performClick()
}

fun find(root: View, match: (View) -> Boolean): View? {
    if (match(root)) return root
    if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), match)?.let { return it }
    return null
}
