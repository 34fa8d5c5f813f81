/*
 * Fills the contact-details export screen's binding from its view tree and forwards binding work
 * to the included toolbar. Static tables place the toolbar include in slot 1 and nineteen view ids
 * in slots 2 to 20. The public constructor has mapBindings fill a 21-slot array, and the private
 * one casts those slots into the parent's fields. A dirty-flag bitmask under this object's monitor
 * records the pending work: invalidateAll and onChangeToolbar set bits, and executeBindings clears
 * them and then runs the toolbar's own pass.
 */
package com.alvonor.callsmsbackup.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivitySelectContactDetailsBindingImpl extends ActivitySelectContactDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 21 slots: 0 is the root LinearLayout, 1 is the toolbar include, and 2 to 20 are the ids
        // below; mapBindings gets the same count.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_layout"},
            new int[] {1},
            new int[] {com.alvonor.callsmsbackup.R.layout.toolbar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.alvonor.callsmsbackup.R.id.frmMainBannerView, 2);
        sViewsWithIds.put(com.alvonor.callsmsbackup.R.id.frmShimmer, 3);
        sViewsWithIds.put(com.alvonor.callsmsbackup.R.id.bannerView, 4);
        sViewsWithIds.put(com.alvonor.callsmsbackup.R.id.edtPdfName, 5);
        // Each card is followed by its checkbox and text, for example llName 6, chkName 7 and
        // txtName 8, with the number group at 9 to 12.
        sViewsWithIds.put(com.alvonor.callsmsbackup.R.id.llName, 6);
        sViewsWithIds.put(com.alvonor.callsmsbackup.R.id.chkName, 7);
        sViewsWithIds.put(com.alvonor.callsmsbackup.R.id.txtName, 8);
        sViewsWithIds.put(com.alvonor.callsmsbackup.R.id.llDialedCalls, 9);
        sViewsWithIds.put(com.alvonor.callsmsbackup.R.id.llNumber, 10);
        sViewsWithIds.put(com.alvonor.callsmsbackup.R.id.chkNumber, 11);
        sViewsWithIds.put(com.alvonor.callsmsbackup.R.id.txtNumber, 12);
        sViewsWithIds.put(com.alvonor.callsmsbackup.R.id.llEmail, 13);
        sViewsWithIds.put(com.alvonor.callsmsbackup.R.id.chkEmail, 14);
        sViewsWithIds.put(com.alvonor.callsmsbackup.R.id.txtEmail, 15);
        sViewsWithIds.put(com.alvonor.callsmsbackup.R.id.llUnlinedEmail, 16);
        sViewsWithIds.put(com.alvonor.callsmsbackup.R.id.chkUnEmail, 17);
        sViewsWithIds.put(com.alvonor.callsmsbackup.R.id.txtUnLinkedEmail, 18);
        sViewsWithIds.put(com.alvonor.callsmsbackup.R.id.llBottom, 19);
        sViewsWithIds.put(com.alvonor.callsmsbackup.R.id.btnExport, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivitySelectContactDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings must have filled the array before the casts in the private constructor read
        // it, which is why it runs inside this() as an argument.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivitySelectContactDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order, not slot order: chkEmail comes from slot 14
        // before chkName from slot 7, and btnExport from slot 20. The 1 is the number of observed
        // local fields, which is only the toolbar.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[20]
            , (android.widget.CheckBox) bindings[14]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.CheckBox) bindings[17]
            , (android.widget.EditText) bindings[5]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[19]
            , (com.google.android.material.card.MaterialCardView) bindings[9]
            , (com.google.android.material.card.MaterialCardView) bindings[13]
            , (com.google.android.material.card.MaterialCardView) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (com.google.android.material.card.MaterialCardView) bindings[16]
            , (com.alvonor.callsmsbackup.databinding.ToolbarLayoutBinding) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[18]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers the toolbar as a nested binding so that its passes run through this one.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Queues the first pass, so the toolbar is bound even if nothing changes afterwards.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full invalidation; plain assignment replaces any pending toolbar bit
                // 0x1, since a full pass covers that change.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        // Schedules executeBindings instead of running it right away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work in the toolbar as well, so a flag of 0 here is not enough to return
        // false.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Takes any id and value, stores nothing, and returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so that the included toolbar observes with the same lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the toolbar; any other id returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.alvonor.callsmsbackup.databinding.ToolbarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.alvonor.callsmsbackup.databinding.ToolbarLayoutBinding Toolbar, int fieldId) {
        // Field id 0 sets bit 0x1 and returns true, which makes the base class request a rebind;
        // other ids are ignored.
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
            // Clearing before the nested pass lets a change during the pass set new bits and
            // trigger one more pass.
            mDirtyFlags = 0;
        }
        // This layout binds no expressions of its own, so the pass is only the toolbar's.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
