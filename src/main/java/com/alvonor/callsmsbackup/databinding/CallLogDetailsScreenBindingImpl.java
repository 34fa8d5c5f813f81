/*
 * Turns the inflated call_log_details_screen tree into the typed fields of
 * CallLogDetailsScreenBinding and passes its binding work on to the included toolbar binding. The
 * public constructor has mapBindings fill a 17-slot array. It uses sIncludes for the toolbar at
 * slot 1 and sViewsWithIds for slots 2 to 16. The private constructor then hands those slots to
 * the parent and calls invalidateAll. The only own state is mDirtyFlags, locked on this.
 * invalidateAll and toolbar changes set bits in it, and executeBindings clears them.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each act on the toolbar
 * binding as well.
 */
package com.alvonor.callsmsbackup.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alvonor.callsmsbackup.R;

/**
 * Concrete binding for call_log_details_screen. It holds no variables and only keeps the toolbar in
 * step.
 */
public class CallLogDetailsScreenBindingImpl extends CallLogDetailsScreenBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 17 is the slot count and must equal the 17 given to mapBindings in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // The root at slot 0 holds one include: toolbar_layout goes into slot 1, so bindings[1]
        // arrives as a ToolbarLayoutBinding rather than a View.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_layout"},
            new int[] {1},
            new int[] {R.layout.toolbar_layout});
        // Each id below lands at its slot; slot numbers must stay distinct and below 17.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frmMainBannerView, 2);
        sViewsWithIds.put(R.id.frmShimmer, 3);
        sViewsWithIds.put(R.id.bannerView, 4);
        sViewsWithIds.put(R.id.edtPdfName, 5);
        sViewsWithIds.put(R.id.txtStartDate, 6);
        sViewsWithIds.put(R.id.txtEndDate, 7);
        sViewsWithIds.put(R.id.llCallLog, 8);
        sViewsWithIds.put(R.id.txtCallLog, 9);
        sViewsWithIds.put(R.id.llDialedCalls, 10);
        sViewsWithIds.put(R.id.txtDialedCalls, 11);
        sViewsWithIds.put(R.id.llReceivedCalls, 12);
        sViewsWithIds.put(R.id.txtReceivedCalls, 13);
        sViewsWithIds.put(R.id.llMissedCalls, 14);
        sViewsWithIds.put(R.id.txtMissedCalls, 15);
        sViewsWithIds.put(R.id.btnExport, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CallLogDetailsScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private CallLogDetailsScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 means one observed field, the toolbar, handled as localFieldId 0. Slots are passed
        // in the parent's parameter order, so bindings[4], the banner FrameLayout, comes first and
        // bindings[16], the export CardView, comes second. A slot in the wrong place would fail
        // its cast or fill the wrong field.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[16]
            , (android.widget.EditText) bindings[5]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (com.google.android.material.card.MaterialCardView) bindings[8]
            , (com.google.android.material.card.MaterialCardView) bindings[10]
            , (com.google.android.material.card.MaterialCardView) bindings[14]
            , (com.google.android.material.card.MaterialCardView) bindings[12]
            , (com.alvonor.callsmsbackup.databinding.ToolbarLayoutBinding) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared, then setRootTag attaches this binding to root.
        this.mboundView0.setTag(null);
        // Registers the toolbar as a child binding so its changes come into onFieldChange.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops a pending 0x1 toolbar bit, which the full
                // refresh covers anyway.
                mDirtyFlags = 0x2L;
        }
        // The toolbar keeps its own dirty state, so it is invalidated separately.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending toolbar work counts here too, since executeBindings runs it.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar binding holds its own owner, so the same owner is passed down.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.alvonor.callsmsbackup.databinding.ToolbarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.alvonor.callsmsbackup.databinding.ToolbarLayoutBinding Toolbar, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true to ask for a rebind.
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
            // Flags are cleared before the pass, so a change during it sets fresh bits for another
            // pass.
            mDirtyFlags = 0;
        }
        // Nothing on this screen is bound by expressions; the pass only drives the toolbar's
        // pending bindings.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
