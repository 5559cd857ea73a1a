/*
 * DialogHelper builds the dialogs used to create and edit clean constraints: a constraint form, a
 * folder browser, an extension input and two delete alerts. showConstraintDialog inflates the form
 * and fills it from an existing CleanConstraint. Its buttons open the folder browser, which writes
 * the chosen path into the form, and the extension input, which adds chips to a ChipGroup. The
 * chips are the state shared between these dialogs. On OK, the chip texts are gathered and
 * saveConstraint checks the path, parses the numeric fields, hands the new constraint to the
 * caller, inserts it through the DAO and closes the form.
 */
package com.pritalia.peltatec.devinfo.dialog

import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.InsetDrawable
import android.os.Environment
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pritalia.peltatec.devinfo.MainApplication
import com.pritalia.peltatec.devinfo.adapter.FolderAdapter
import com.pritalia.peltatec.devinfo.bean.FilterMode
import com.pritalia.peltatec.devinfo.apkparser.util.dpToPx
import com.pritalia.peltatec.devinfo.widget.CustomDialog
import com.peltatec.pixelcraft.deviceinfo.R
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import entity.CleanConstraint
import java.io.File

object DialogHelper {

    private fun dismissDialog(dialog: CustomDialog) {
        dialog.dismiss()
    }

    /**
     * A null selection from the folder browser writes rootPath into the label, so the path field
     * is never set from a null value.
     */
    private fun openFolderPicker(ctx: Context, tv: TextView, rootPath: String) {
        showFolderDialog(ctx) { selected -> tv.text = selected ?: rootPath }
    }

    private fun toggleSelected(v: View) {
        v.isSelected = !v.isSelected
    }

    private fun invokePositive(cb: () -> Unit, d: DialogInterface, i: Int) {
        cb()
    }

    private fun ignoreClick(d: DialogInterface, i: Int) {}

    private fun invokeConfirm(cb: () -> Unit, d: DialogInterface, i: Int) {
        cb()
    }

    private fun invokeCancel(cb: () -> Unit, d: DialogInterface, i: Int) {
        cb()
    }

    /**
     * getSelectedFile may yield null, and that null is forwarded to the callback. The callback
     * runs before the dialog is dismissed.
     */
    private fun confirmFolderSelection(cb: (String?) -> Unit, adapter: FolderAdapter, dialog: CustomDialog) {
        val result = adapter.getSelectedFile()?.absolutePath
        cb(result)
        dialog.dismiss()
    }

    private fun dismissFolderDialog(dialog: CustomDialog) {
        dialog.dismiss()
    }

    private fun goBackFolder(adapter: FolderAdapter) {
        adapter.goBack()
    }

    /**
     * Tapping the chip body does not remove it directly; it first asks for confirmation through
     * showDeleteDialog.
     */
    private fun addChip(ctx: Context, group: ChipGroup, text: String) {
        val chip = Chip(ctx).apply {
            this.text = text
            isCloseIconVisible = true
            setOnClickListener { confirmRemoveChip(ctx, group, it) }
        }
        group.addView(chip)
    }

    /**
     * Only the chip view is removed here; the extensions list is rebuilt from the remaining chips
     * when OK is pressed, so it follows this removal.
     */
    private fun confirmRemoveChip(ctx: Context, group: ChipGroup, chip: View) {
        showDeleteDialog(ctx) { group.removeView(chip) }
    }

    private fun submitExtension(et: EditText, cb: (String) -> Unit, dialog: CustomDialog) {
        cb(et.text.toString())
        dialog.dismiss()
    }

    private fun dismissExtensionDialog(dialog: CustomDialog) {
        dialog.dismiss()
    }

    // 显示清理约束对话框
    fun showConstraintDialog(
        ctx: Context,
        entity: CleanConstraint? = null,
        onComplete: (CleanConstraint) -> Unit = {}
    ) {
        val view = LayoutInflater.from(ctx).inflate(R.layout.dialog_add_constraint, null)
        val extGroup = view.findViewById<ChipGroup>(R.id.extentions_group)
        // The list is filled by the preload below and by ExtensionAdder, but the OK handler clears
        // it and rebuilds it from the chips, which makes the ChipGroup the source of truth.
        val extensions = mutableListOf<String>()

        view.findViewById<View>(R.id.add_extentions).setOnClickListener {
            openExtensionInput(ctx, extensions, extGroup)
        }

        // With cancelable off, back presses and outside taps leave the form open; only the cancel
        // button or a successful save closes it.
        val dialog = CustomDialog(ctx).apply {
            setCancelable(false)
        }
        view.findViewById<View>(R.id.action_cancel).setOnClickListener {
            dismissDialog(dialog)
        }

        val rootPath = Environment.getExternalStorageDirectory().absolutePath
        val tvPath = view.findViewById<TextView>(R.id.folder_path)
        view.findViewById<View>(R.id.pick_folder).setOnClickListener {
            openFolderPicker(ctx, tvPath, rootPath)
        }

        val subCb = view.findViewById<ImageView>(R.id.include_subfolder)
        subCb.setOnClickListener { toggleSelected(it) }

        val etMin = view.findViewById<EditText>(R.id.min_size)
        val etMax = view.findViewById<EditText>(R.id.max_size)
        val etDays = view.findViewById<EditText>(R.id.days)

        // Stays 0 for a new constraint; when editing, it takes the entity's id so the saved
        // constraint keeps that id.
        var editId = 0
        entity?.let { ent ->
            editId = ent.id
            tvPath.text = ent.targetFolder
            // A null bound leaves the field empty, which saveConstraint later reads back as null.
            etMin.setText(ent.minSize?.toString())
            etMax.setText(ent.maxSize?.toString())
            subCb.isSelected = ent.includeSubfolders
            // Stored extensions are comma-joined and are not trimmed; "jpg,,png" splits into
            // "jpg", "" and "png", the empty piece is skipped, and two chips result.
            ent.extensions?.split(",")?.forEach { e ->
                if (!TextUtils.isEmpty(e)) {
                    addChip(ctx, extGroup, e)
                    extensions.add(e)
                }
            }
            etDays.setText(ent.lastModifiedBefore?.toString())
            view.findViewById<EditText>(R.id.keywords).setText(ent.contentKeywords)
        }

        view.findViewById<View>(R.id.action_ok).setOnClickListener {
            // The list is cleared first so that chips removed since the dialog opened do not
            // survive into the saved constraint.
            extensions.clear()
            for (i in 0 until extGroup.childCount) {
                (extGroup.getChildAt(i) as? Chip)?.let { extensions.add(it.text.toString()) }
            }
            saveConstraint(tvPath, ctx, etMin, etMax, view, editId, extensions, subCb, onComplete, dialog)
        }

        dialog.setContentView(view)
        dialog.show()
    }

    // 保存约束逻辑
    private fun saveConstraint(
        tvPath: TextView,
        ctx: Context,
        etMin: EditText,
        etMax: EditText,
        view: View,
        editId: Int,
        extensions: List<String>,
        subCb: View,
        onComplete: (CleanConstraint) -> Unit,
        dialog: CustomDialog
    ) {
        // An empty path shows a toast and returns early, leaving the dialog open so the user can
        // pick a folder.
        val path = tvPath.text.toString()
        if (TextUtils.isEmpty(path)) {
            Toast.makeText(ctx, R.string.error_select_path, Toast.LENGTH_SHORT).show()
            return
        }
        // A blank field or text that is not a whole number in range becomes null, which leaves
        // that bound unset.
        val min = etMin.text.takeIf { !TextUtils.isEmpty(it) }?.toString()?.toLongOrNull()
        val max = etMax.text.takeIf { !TextUtils.isEmpty(it) }?.toString()?.toLongOrNull()
        // Days are read through a fresh lookup of the same view id rather than a passed-in field.
        // The rule for blanks and non-numbers is the same as for the size bounds.
        val days = view.findViewById<EditText>(R.id.days).text.takeIf { !TextUtils.isEmpty(it) }?.toString()?.toLongOrNull()

        // 构建新的约束实体
        val newConstraint = CleanConstraint(
            id = editId,
            targetFolder = path,
            filterMode = FilterMode.AND,
            extensions = extensions.joinToString(","),
            minSize = min,
            maxSize = max,
            lastModifiedBefore = days,
            createdBefore = null,
            namePattern = "",
            contentKeywords = view.findViewById<EditText>(R.id.keywords).text.toString(),
            includeSubfolders = subCb.isSelected,
            customFilter = ""
        )
        // The caller receives the constraint before the database insert. When appDatabase is null,
        // the safe calls skip the insert silently and the dialog still closes.
        onComplete(newConstraint)
        MainApplication.instance.appDatabase?.constraintDao()?.insert(newConstraint)
        dialog.dismiss()
    }

    // 打开扩展名输入框
    private fun openExtensionInput(ctx: Context, extensions: MutableList<String>, extGroup: ChipGroup) {
        val adder = ExtensionAdder(extensions, ctx, extGroup)
        // The bound method reference makes the extension dialog's result land in this form's list
        // and chip group.
        showAddExtensionDialog(ctx, adder::addExtension)
    }

    // 显示删除确认对话框
    fun showDeleteDialog(ctx: Context, onComplete: () -> Unit) {
        // The positive button runs onComplete; the negative button runs no callback.
        AlertBuilder(ctx)
            .setTitle(R.string.action_delete)
            .setMessage(R.string.are_you_sure_to_delete)
            .setPositiveButton(R.string.action_ok) { d, i -> invokePositive(onComplete, d, i) }
            .setNegativeButton(R.string.cancel) { d, i -> ignoreClick(d, i) }
            .create()
            .show()
    }

    /**
     * Same alert as showDeleteDialog but with a separate title, and cancel also runs a callback,
     * so callers can react to either choice.
     */
    fun showConfirmDialog(ctx: Context, onComplete: () -> Unit, onCancel: () -> Unit) {
        AlertBuilder(ctx)
            .setTitle(R.string.confirm_delete)
            .setMessage(R.string.are_you_sure_to_delete)
            .setPositiveButton(R.string.action_ok) { d, i -> invokeConfirm(onComplete, d, i) }
            .setNegativeButton(R.string.cancel) { d, i -> invokeCancel(onCancel, d, i) }
            .create()
            .show()
    }

    // 显示文件夹选择对话框
    fun showFolderDialog(ctx: Context, onComplete: (String?) -> Unit) {
        val dialogView = LayoutInflater.from(ctx).inflate(R.layout.dialog_folders, null)
        val dialog = CustomDialog(ctx, 0.7)
        dialog.setContentView(dialogView)

        val path = dialogView.findViewById<TextView>(R.id.current_path)
        val list = dialogView.findViewById<RecyclerView>(R.id.data_list)
        list.layoutManager = LinearLayoutManager(ctx)

        // The non-null assertion throws if the divider drawable cannot be loaded.
        val drawable = ContextCompat.getDrawable(ctx, R.drawable.divider_line)!!
        // The divider is inset 60 dp from the left; the pixel value from dpToPx is truncated to an
        // Int.
        val inset = InsetDrawable(drawable, 60f.dpToPx(ctx).toInt(), 0, 0, 0)
        val divider = DividerItemDecoration(ctx, DividerItemDecoration.VERTICAL)
        // Each navigation reports the current directory, which keeps the path label in step with
        // the list.
        val adapter = FolderAdapter(ctx) { current -> path.text = current.absolutePath }
        // Browsing always starts at external storage root, and the label is set to that same root.
        adapter.navigateTo(Environment.getExternalStorageDirectory())
        path.text = Environment.getExternalStorageDirectory().absolutePath
        list.adapter = adapter
        divider.setDrawable(inset)
        list.addItemDecoration(divider)

        // OK returns the adapter's selected file, or null, through confirmFolderSelection.
        dialogView.findViewById<TextView>(R.id.action_ok).setOnClickListener {
            confirmFolderSelection(onComplete, adapter, dialog)
        }
        dialogView.findViewById<TextView>(R.id.action_cancel).setOnClickListener {
            dismissFolderDialog(dialog)
        }
        // The back button moves the adapter up a level; the label updates through the adapter's
        // navigation callback.
        dialogView.findViewById<View>(R.id.back_button).setOnClickListener {
            goBackFolder(adapter)
        }

        dialog.show()
    }

    // 显示添加扩展名对话框
    fun showAddExtensionDialog(ctx: Context, onComplete: (String) -> Unit) {
        val view = LayoutInflater.from(ctx).inflate(R.layout.dialog_add_extentions, null)
        val et = view.findViewById<EditText>(R.id.extentions_name)
        val dialog = CustomDialog(ctx)
        dialog.setContentView(view)
        // The dialog is shown before the listeners are attached; both are set in the same call,
        // before any click can be handled.
        dialog.show()

        view.findViewById<View>(R.id.action_ok).setOnClickListener {
            // The raw text is passed on even when empty; ExtensionAdder drops empty input, and the
            // dialog closes in either case.
            submitExtension(et, onComplete, dialog)
        }
        view.findViewById<View>(R.id.action_cancel).setOnClickListener {
            dismissExtensionDialog(dialog)
        }
    }

    /**
     * Opens the constraint form prefilled with a folder taken from a file or a directory.
     */
    fun showConstraintFromFile(ctx: Context, file: File) {
        // 从文件快速入口：若选择文件，默认路径为其父目录
        val defaultPath = if (file.isFile) file.parentFile?.absolutePath else file.absolutePath
        // A file with no parent gives a null defaultPath, which becomes an empty target folder, so
        // saving is blocked until a folder is picked.
        val entity = CleanConstraint(
            id = 0,
            targetFolder = defaultPath ?: "",
            filterMode = FilterMode.AND,
            extensions = "",
            minSize = null,
            maxSize = null,
            lastModifiedBefore = null,
            createdBefore = null,
            namePattern = "",
            contentKeywords = "",
            includeSubfolders = false,
            customFilter = ""
        )

        // saveConstraint writes the constraint to the database.
        showConstraintDialog(ctx, entity)
    }

    /**
     * Holds the form's list and chip group so that a single text callback can update both.
     */
    private class ExtensionAdder(
        private val extensions: MutableList<String>,
        private val ctx: Context,
        private val extGroup: ChipGroup
    ) {
        fun addExtension(text: String) {
            // Empty text is ignored. Duplicates are not checked, so the same extension can be
            // added twice.
            if (TextUtils.isEmpty(text)) return
            extensions.add(text)
            addChip(ctx, extGroup, text)
        }
    }
}
