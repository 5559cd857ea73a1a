/*
 * Keeps the bound ReceiverItem and its views in step through a set of dirty flags guarded by this
 * object's lock. setApkInfo stores the item, raises bit 0x1 and requests a rebind, while
 * invalidateAll sets the flags to 0x2. executeBindings later takes the flags and clears them, and
 * if either of those two bits was set it writes the views again from the current item. The
 * constructor calls invalidateAll, so the first pass fills every view even if no item has been
 * set.
 */
package com.peltatec.pixelcraft.deviceinfo.databinding;

import android.content.res.Resources;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.peltatec.pixelcraft.deviceinfo.R;

/**
 * Data-binding implementation that shows one ReceiverItem: the name, a yes or no enabled label, and the
 * detail text.
 */
public class ReceiveItemBinding extends ListItemReceiverDetailBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final android.util.SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = new android.util.SparseIntArray();
		sViewsWithIds.put(R.id.receive_item_container, 4);
		sViewsWithIds.put(R.id.item_activity_arrow, 5);
	}
	@NonNull
	private final CardView mboundView0;

	public ReceiveItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// mapBindings fills a six-slot array with the layout's views, and the private constructor
		// hands those slots to the superclass.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
	}
	private ReceiveItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (android.widget.ImageView) bindings[5]
			, (com.pritalia.peltatec.devinfo.widget.DetailListItemView) bindings[3]
			, (android.widget.TextView) bindings[1]
			, (com.pritalia.peltatec.devinfo.widget.DetailListItemView) bindings[2]
			, (android.widget.RelativeLayout) bindings[4]
			);
		// Clears the tags on the bound views once mapBindings has located them.
		this.firstItem.setTag(null);
		this.text.setTag(null);
		this.secondItem.setTag(null);
		this.mboundView0 = (CardView) bindings[0];
		this.mboundView0.setTag(null);
		// Links this binding to the root view so it can be found again from that view.
		setRootTag(root);
		// Sets the flags to 0x2, so the first executeBindings writes all three views, using null
		// values if no item has been set yet.
		invalidateAll();
	}

	@Override
	public boolean hasPendingBindings() {
		// Reads the flags under the same lock that setApkInfo and executeBindings use.
		synchronized(this) {
				if (mDirtyFlags != 0) {
					return true;
				}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
			// Only variable id 2 is accepted; it is the same id that setApkInfo reports to
			// notifyPropertyChanged. Any other id returns false, and a value that is not a
			// ReceiverItem fails the cast.
			if (2 == variableId) {
				setApkInfo((com.pritalia.peltatec.devinfo.apkparser.ReceiverItem) variable);
			}
		else {
			variableSet = false;
		}
			return variableSet;
	}

	@Override
	public void setApkInfo(@Nullable com.pritalia.peltatec.devinfo.apkparser.ReceiverItem apkInfo) {
		// The item is stored before the flag is raised, so a pass started by requestRebind reads
		// the new item.
		this.apkInfo = apkInfo;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(2);
		super.requestRebind();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// Assigns instead of ORing, replacing any pending bits. executeBindings handles 0x1
			// and 0x2 the same way, so nothing is lost.
			mDirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// The binding observes no fields, so a field change never causes a rebind.
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		// Takes a snapshot of the flags and clears them under the lock, so a setApkInfo that
		// arrives during this pass raises a new flag and gets a pass of its own.
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		com.pritalia.peltatec.devinfo.apkparser.ReceiverItem info = this.apkInfo;
		boolean detailIsNull = false;
		String secondItemValue = null;
		String detail;
		String name;
		String enabledText;
		if ((dirtyFlags & 0x3L) != 0) {
			boolean enabled;
			// A null item gives a null name, a null detail and enabled false. The views then show
			// the no label, an empty name and the none text. By contrast, an enabled item with
			// detail "x" shows the yes label and "x".
			if (info != null) {
				enabled = info.isEnabled();
				detail = info.getDetail();
				name = info.getName();
			} else {
				name = null;
				detail = null;
				enabled = false;
			}
			if ((dirtyFlags & 0x3L) != 0) {
				dirtyFlags |= enabled ? 0x20L : 0x10L;
			}
			Resources resources = this.firstItem.getResources();
			enabledText = resources.getString(enabled ? R.string.yes : R.string.no);
			detailIsNull = detail == null;
			if ((dirtyFlags & 0x3L) != 0) {
				dirtyFlags |= detailIsNull ? 0x8L : 0x4L;
			}
		} else {
			name = null;
			enabledText = null;
			detail = null;
		}
		if ((dirtyFlags & 0x3L) != 0) {
			// Falls back to the "none" text when no detail is available
			secondItemValue = detailIsNull ? this.secondItem.getResources().getString(R.string.none) : detail;
		}
		if ((dirtyFlags & 0x3L) != 0) {
			this.firstItem.setValueText(enabledText);
			TextViewBindingAdapter.setText(this.text, name);
			this.secondItem.setValueText(secondItemValue);
		}
	}

	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
}
