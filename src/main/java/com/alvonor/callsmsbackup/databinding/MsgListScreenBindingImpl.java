/*
 * Concrete binding for msg_list_screen that finds views through a static slot table, owns the
 * included toolbar binding and keeps a dirty-flag word that drives rebinding. Construction maps
 * the view tree into 10 slots, hands them to the abstract parent, registers the toolbar as a child
 * binding and schedules a first bind through invalidateAll. The layout declares no variables, so
 * executeBindings only clears the flags and forwards to the toolbar. Every read and write of
 * mDirtyFlags sits inside synchronized(this).
 */
package com.alvonor.callsmsbackup.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alvonor.callsmsbackup.R;

public class MsgListScreenBindingImpl extends MsgListScreenBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, slot 1 holds the included toolbar_layout binding and slots 2 to 9
        // hold the id'd views below, which gives the 10 slots passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_layout"},
            new int[] {1},
            new int[] {R.layout.toolbar_layout});
        // Maps each view id to its slot in the bindings array; these numbers must match the
        // indexes cast in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frmMainBannerView, 2);
        sViewsWithIds.put(R.id.frmShimmer, 3);
        sViewsWithIds.put(R.id.bannerView, 4);
        sViewsWithIds.put(R.id.edtPdfName, 5);
        sViewsWithIds.put(R.id.recycle, 6);
        sViewsWithIds.put(R.id.llBottom, 7);
        sViewsWithIds.put(R.id.btnExport, 8);
        sViewsWithIds.put(R.id.progressBar, 9);
    }
    /**
     * Root LinearLayout from slot 0, kept so its tag can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MsgListScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private MsgListScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 makes the toolbar observed local field 0, which matches the single case in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (android.widget.EditText) bindings[5]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ProgressBar) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.alvonor.callsmsbackup.databinding.ToolbarLayoutBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag on the root before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Schedules the first bind, so the toolbar binding runs once even though this layout sets
        // nothing of its own.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so a pending toolbar bit 0x1 is dropped. Nothing is
                // lost, because toolbar.invalidateAll below rebinds the child anyway.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work here or in the toolbar both count; just after invalidateAll,
            // mDirtyFlags is 0x2, so this returns true before the toolbar is asked.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded so the nested toolbar binding observes LiveData under the same lifecycle as
        // this screen.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.alvonor.callsmsbackup.databinding.ToolbarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.alvonor.callsmsbackup.databinding.ToolbarLayoutBinding Toolbar, int fieldId) {
        // fieldId 0 means the toolbar object as a whole changed. This sets bit 0x1 and returns
        // true so the base class schedules a rebind; changes to single toolbar properties are left
        // to the toolbar's own binding.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared first under the lock, so a change arriving during the bind sets
            // fresh bits and leads to another pass.
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings now, in the same pass as this binding.
        executeBindingsOn(toolbar);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables; every id is reported as handled without anything being
        // stored.
        return true;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
