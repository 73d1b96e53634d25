/*
 * Creates a builder, applies the caller's configuration lambda to it and shows the dialog in one
 * call.
 */
@file:JvmName("ElkeDialogBuilderKt")

package com.rendatix.elke.widget

import android.content.Context

fun showElkeDialog(context: Context, init: ElkeDialogBuilder.() -> Unit) {
    val builder = ElkeDialogBuilder(context)
    builder.init()
    builder.show()
}

/**
 * Without this name, the extension and the top-level function would both compile to the same
 * static signature.
 */
@JvmName("showElkeDialogFrom")
fun Context.showElkeDialog(init: ElkeDialogBuilder.() -> Unit) = showElkeDialog(this, init)
