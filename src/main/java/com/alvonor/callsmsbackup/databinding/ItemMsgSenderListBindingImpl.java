/*
 * Binds one outgoing-message row: the root LinearLayout plus two TextViews, txtSenderMsg and
 * txtSenderTime, found by mapBindings. Those two views pass to the parent in slot order, which
 * here matches the parent's order. A single dirty flag, read and written only under the lock on
 * this, records whether a rebind pass is due. invalidateAll sets it and executeBindings clears it
 * without binding any value.
 */
package com.alvonor.callsmsbackup.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemMsgSenderListBindingImpl extends ItemMsgSenderListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * txtSenderMsg takes slot 1 and txtSenderTime slot 2. Both must stay below the count of 3
     * given to mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 3 slots: 0 is the root LinearLayout, 1 to 2 the views with ids below. No included layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.alvonor.callsmsbackup.R.id.txtSenderMsg, 1);
        sViewsWithIds.put(com.alvonor.callsmsbackup.R.id.txtSenderTime, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    /**
     * root must be the row's top view; the Object[3] returned holds it in slot 0.
     */
    public ItemMsgSenderListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * txtSenderMsg sorts before txtSenderTime, so slots 1 and 2 go up in place. If either view is
     * not a TextView, its cast throws ClassCastException.
     */
    private ItemMsgSenderListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields. Arguments follow the parent's alphabetical field order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // setRootTag then links this binding to root so it can be retrieved from the view.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The flag goes to 0x1 and a pass is requested, which will zero it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means pending. After executeBindings the value is 0 and the answer
            // is false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No value is stored, yet true comes back for every variableId.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * With no cases, the method returns false for every localFieldId.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * The pass requested by invalidateAll. The clear takes the same lock as the other readers and
     * writers of the flag.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound by expressions, so a pass only clears the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
