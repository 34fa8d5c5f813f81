/*
 * Maps the selection screen's view tree onto its binding's fields and routes binding passes to the
 * included toolbar. Static tables put the toolbar include at slot 1 and eleven view ids at slots 2
 * to 12. The public constructor has mapBindings fill a 13-slot array, and the private one casts
 * each slot into the parent's fields. A dirty-flag bitmask guarded by this object's monitor tracks
 * pending work: invalidateAll and onChangeToolbar set bits, and executeBindings clears them before
 * binding the toolbar.
 */
package com.alvonor.callsmsbackup.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivitySelectedContactDetailsSelectionBindingImpl extends ActivitySelectedContactDetailsSelectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 13 slots: 0 is the root LinearLayout, 1 is the toolbar include, and 2 to 12 are the ids
        // below; the same count goes to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_layout"},
            new int[] {1},
            new int[] {com.alvonor.callsmsbackup.R.layout.toolbar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.alvonor.callsmsbackup.R.id.frmMainBannerView, 2);
        sViewsWithIds.put(com.alvonor.callsmsbackup.R.id.frmShimmer, 3);
        sViewsWithIds.put(com.alvonor.callsmsbackup.R.id.bannerView, 4);
        sViewsWithIds.put(com.alvonor.callsmsbackup.R.id.edtPdfName, 5);
        // Each card comes right before its text: llCallSMS 6 with txtCallLogSMS 7, llCalls 8 with
        // txtCallLog 9, and llSMS 10 with txtSMS 11.
        sViewsWithIds.put(com.alvonor.callsmsbackup.R.id.llCallSMS, 6);
        sViewsWithIds.put(com.alvonor.callsmsbackup.R.id.txtCallLogSMS, 7);
        sViewsWithIds.put(com.alvonor.callsmsbackup.R.id.llCalls, 8);
        sViewsWithIds.put(com.alvonor.callsmsbackup.R.id.txtCallLog, 9);
        sViewsWithIds.put(com.alvonor.callsmsbackup.R.id.llSMS, 10);
        sViewsWithIds.put(com.alvonor.callsmsbackup.R.id.txtSMS, 11);
        sViewsWithIds.put(com.alvonor.callsmsbackup.R.id.btnExport, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivitySelectedContactDetailsSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree and fills the slots before the private constructor reads
        // them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivitySelectedContactDetailsSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order, so txtCallLog reads slot 9 before
        // txtCallLogSMS reads slot 7, and btnExport reads slot 12. The 1 counts the one observed
        // local field, the toolbar.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (android.widget.EditText) bindings[5]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (com.google.android.material.card.MaterialCardView) bindings[6]
            , (com.google.android.material.card.MaterialCardView) bindings[8]
            , (com.google.android.material.card.MaterialCardView) bindings[10]
            , (com.alvonor.callsmsbackup.databinding.ToolbarLayoutBinding) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Makes the toolbar a nested binding of this one, so its passes run from here.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Queues the first pass so that the toolbar is bound without waiting for a change.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 marks a full pass and drops any pending toolbar bit 0x1, which
                // that pass covers.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        // Schedules executeBindings rather than calling it directly.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports the toolbar's pending work, so nested changes keep this result true.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and value without storing anything, and returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the toolbar the same lifecycle owner for its observers.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0, the toolbar, is handled; any other id returns false and requests
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.alvonor.callsmsbackup.databinding.ToolbarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.alvonor.callsmsbackup.databinding.ToolbarLayoutBinding Toolbar, int fieldId) {
        // Field id 0 sets bit 0x1 and returns true, which leads the base class to request a
        // rebind; other ids are ignored.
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
            // Cleared before the nested pass, so a change that lands during it sets new bits and
            // schedules another pass.
            mDirtyFlags = 0;
        }
        // There are no expressions of this layout's own to bind, so only the toolbar's pending
        // work runs.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
