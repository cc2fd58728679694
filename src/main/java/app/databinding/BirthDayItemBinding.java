/*
 * Binds one BirthDay value onto a row of views: the birth date, the name, the gender text, the
 * relation text with its color, and whether one image is visible. Setting the value or
 * invalidating sets dirty bits and asks for a rebind, and executeBindings then reads each property
 * once and pushes them to the views together. No observables are registered, so a change inside
 * the same BirthDay object reaches the views only after setBirthDay or invalidateAll runs again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import app.binding2.ViewBindings;
import com.evnetra.hellobot.profile.model.BirthDay;
import com.evnetra.hellobot.profile.model.response.BirthDayRelation;
import profile.viewholder.BirthDayViewHolder;
import com.tnkfactory.ad.R;

import java.util.Date;

public class BirthDayItemBinding extends BirthdayItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Views with an id but no binding expression still get fixed slots in the eight-entry array
    // from mapBindings: the divider at index 6 and the edit icon at index 7.
    sViewsWithIds.put(R.id.divider, 6);
    sViewsWithIds.put(com.evnetra.hellobot.R.id.birthday_edit, 7);
  }

  /**
   * Bit 0x1 marks a newly set BirthDay and bit 0x2 a full invalidation; the starting -1 is
   * replaced by 0x2 when the constructor calls invalidateAll.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout layoutRoot;

  @NonNull
  private final TextView textRelation;

  public BirthDayItemBinding(@Nullable DataBindingComponent bindingComponent, View main) {
    this(bindingComponent, main, ViewDataBinding.mapBindings(bindingComponent, main, 8, sIncludes, sViewsWithIds));
  }

  private BirthDayItemBinding(DataBindingComponent bindingComponent, View main, Object[] bindings) {
    // The local field count is 0 because nothing is observed. Index 0 (root) and index 2 (relation
    // text) stay private here, and the other indices go to the superclass fields.
    super(bindingComponent, main, 0
        , (TextView) bindings[3]
        , (ImageView) bindings[5]
        , (ImageView) bindings[7]
        , (TextView) bindings[1]
        , (View) bindings[6]
        , (TextView) bindings[4]
        );
    this.textTitle.setTag(null);
    this.imageIcon.setTag(null);
    this.textSubtitle.setTag(null);
    this.textValue.setTag(null);
    this.layoutRoot = (ConstraintLayout) bindings[0];
    this.layoutRoot.setTag(null);
    this.textRelation = (TextView) bindings[2];
    this.textRelation.setTag(null);
    setRootTag(main);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only id 34 is accepted; any other id returns false, which tells the caller the variable does
    // not belong to this layout.
    if (34 == variableId) {
      setBirthDay((BirthDay) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBirthDay(@Nullable BirthDay birthDay) {
    this.mBirthDay = birthDay;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(34);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are read and zeroed under the same lock the setters use, so a set that arrives
    // during this pass sets fresh bits and gets its own rebind.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Boolean birthDaySexMine = null;
    BirthDayRelation birthDayRelationShip = null;
    Boolean birthDayIsOwnerGet = null;
    Date birthDayBirthDay = null;
    String birthDayRelationShipValue = null;
    boolean stringValueOfObservableFieldIsOwner = false;
    Boolean birthDayMine = null;
    boolean observableFieldIsOwner = false;
    String birthDayName = null;
    BirthDay birthDay = this.mBirthDay;
    // Mask 0x3 covers both a new BirthDay and a full invalidation, so either one reruns every view
    // update below.
    if ((dirtyFlags & 0x3L) != 0) {

      if ((dirtyFlags & 0x3L) != 0) {
        // A null BirthDay leaves every value null, and the views are still bound, with nulls.
        if (birthDay != null) {
          // read birthDay.sex.mine
          birthDaySexMine = birthDay.isMale();
          // read birthDay.relationShip
          birthDayRelationShip = birthDay.getRelationShip();
          // read birthDay.isOwner
          birthDayIsOwnerGet = birthDay.isOwner();
          // read birthDay.birthDay
          birthDayBirthDay = birthDay.getBirthDay();
          // read birthDay.mine
          birthDayMine = birthDay.isMale();
          // read birthDay.name
          birthDayName = birthDay.getName();
        }
        if (birthDayRelationShip != null) {
          // read birthDay.relationShip.value
          birthDayRelationShipValue = birthDayRelationShip.getValue();
        }
        // safeUnbox turns a null into false. A null birthday gives true for the icon visibility,
        // and isOwner true gives false.
        stringValueOfObservableFieldIsOwner = ViewDataBinding.safeUnbox(birthDayIsOwnerGet);

        observableFieldIsOwner = !stringValueOfObservableFieldIsOwner;
      }

      if ((dirtyFlags & 0x3L) != 0) {
        BirthDayViewHolder.TextBinders.setDate
      (this.textTitle, birthDayBirthDay);
        ViewBindings.setViewVisibility(this.imageIcon, observableFieldIsOwner, false);
        TextBindingAdapter.setText(this.textSubtitle, birthDayName);
        BirthDayViewHolder.TextBinders.setGenderText
      (this.textValue, birthDaySexMine);

        TextBindingAdapter.setText(this.textRelation, birthDayRelationShipValue);
        // birthDayMine is read from isMale, so the relation color follows gender.
        BirthDayViewHolder.TextBinders.setGenderColor
      (this.textRelation, birthDayMine);
      }

    }
  }

  /**
   * True from any setter or invalidateAll until the next executeBindings clears the flags.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    // Assigning rather than OR-ing is enough, because 0x2 alone reruns every update.
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    // rebind binding
    requestRebind();
  }

}
