/*
 * Presents two linked spinners, a first-level type and a second-level type, plus cancel and
 * confirm buttons. The caller receives first-spinner selections through a forwarded listener set
 * with the fluent setters, then fills and unlocks the second spinner with setSecondClassSelector.
 * The confirm button carries caller-supplied data in its tag, and its click handler comes from
 * outside. Cancel empties both spinners and dismisses the dialog.
 */
package com.garterix.studentgroup.weight.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.bean.WriterTaskPoolBean;
import com.garterix.studentgroup.bean.WriterTypeBean;
import com.garterix.studentgroup.databinding.DialogWriterTaskTypeSelectorBinding;
import com.garterix.studentgroup.weight.spinner.MaterialSpinner;
import com.garterix.studentgroup.weight.spinner.MaterialSpinnerAdapter;

import java.util.ArrayList;
import java.util.List;

public class DialogWriterTaskTypeSelector extends Dialog {
    DialogWriterTaskTypeSelectorBinding binding;
    MaterialSpinner.OnItemSelectedListener onItemSelectedListener;
    MaterialSpinner.OnNothingSelectedListener onNothingSelectedListener;
    MaterialSpinnerAdapter<WriterTypeBean> typeAdapter,typeDetailAdapter;
    /**
     * Kept so that onCreate can run init again with the same context.
     */
    Context context;
    public DialogWriterTaskTypeSelector(@NonNull Context context) {
        super(context);
        this.context = context;
        init(context);

    }

    public DialogWriterTaskTypeSelector(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        init(context);

    }

    public DialogWriterTaskTypeSelector(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
        init(context);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init runs both from the constructor and here; the binding null check stops a second
        // inflation, so only the listeners and sizing are applied again.
        init(context);
    }

    /**
     * The context must be an Activity, since it is cast to reach its window manager and size the
     * dialog to 85% of the screen width (e.g. 720 px gives 612 px).
     */
    private void init(Context context){
            if (binding == null){
                binding = DataBindingUtil.inflate(LayoutInflater.from(context),R.layout.dialog_writer_task_type_selector,null,false);
                setContentView(binding.getRoot());
            }
            binding.btCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clearItems();
                    dismiss();
                }
            });
            // The second spinner stays locked until setSecondClassSelector or
            // setSecondClassClickable enables it.
            binding.spContentType.setClickable(false);
            binding.spContentType.setEnabled(false);
            binding.spType.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
                @Override
                public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
                    // The outer listener is looked up at selection time, so it may be set after
                    // construction; with none set, selections are ignored.
                    if (onItemSelectedListener != null){
                        WriterTypeBean item1 = (WriterTypeBean) item;
                        onItemSelectedListener.onItemSelected(view, position, id, item);
                    }
                }
            });
        binding.spType.setOnNothingSelectedListener(new MaterialSpinner.OnNothingSelectedListener() {
            @Override
            public void onNothingSelected(MaterialSpinner spinner) {
                if (onNothingSelectedListener != null){
                    onNothingSelectedListener.onNothingSelected(spinner);
                }
            }
        });


        Display defaultDisplay = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = defaultDisplay.getWidth()*85/100;
        getWindow().setAttributes(attributes);
    }

    /**
     * Replaces any earlier confirm handler. The binding already exists here because every
     * constructor inflates it.
     */
    public DialogWriterTaskTypeSelector setConfirmClickListener(View.OnClickListener confirmClickListener) {
        binding.btConfirm.setOnClickListener(confirmClickListener);
        return this;
    }
    public DialogWriterTaskTypeSelector setFirstClassSetOnItemSelectedListener(MaterialSpinner.OnItemSelectedListener onItemSelectedListener){
        this.onItemSelectedListener = onItemSelectedListener;
        return this;
    }

    public DialogWriterTaskTypeSelector setFirstClassSetOnNothingSelectedListener(MaterialSpinner.OnNothingSelectedListener onNothingSelectedListener){
        this.onNothingSelectedListener = onNothingSelectedListener;
        return this;
    }

    /**
     * Empties both spinners and their displayed text; the cancel button calls this before
     * dismissing.
     */
    public void clearItems(){
        binding.spType.setItems(new ArrayList<>());
        binding.spType.setText("");
        binding.spContentType.setItems(new ArrayList<>());
        binding.spContentType.setText("");
    }

    public void setFirstClassSelector(List<WriterTypeBean> bookType) {
            binding.spType.setItems(bookType);
    }

    public void setSecondClassClickable(boolean clickable){
        binding.spContentType.setEnabled(clickable);
        binding.spContentType.setClickable(clickable);
    }


    public void setFirstClassClickable(boolean clickable){
        binding.spType.setClickable(clickable);
        binding.spType.setEnabled(clickable);
    }

    /**
     * Loading items also unlocks the second spinner, so no separate setSecondClassClickable(true)
     * call is needed.
     */
    public void setSecondClassSelector(List<WriterTypeBean> booktypeList) {
        binding.spContentType.setItems(booktypeList);
        binding.spContentType.setClickable(true);
        binding.spContentType.setEnabled(true);
    }

    /**
     * Unlike clearItems, this does not call setText and leaves the spinner's enabled state
     * unchanged.
     */
    public void clearSecondClassData(){
        binding.spContentType.setItems(new ArrayList<>());
    }


    /**
     * Reads the second spinner's tag, which must hold an Integer for the cast to succeed; returns
     * null while no tag is set.
     */
    public Integer getDetailId() {
        if (binding.spContentType.getTag() != null){
            return (Integer) binding.spContentType.getTag();
        }else{
            return null;
        }
    }

    /**
     * Stored on the confirm button so the handler passed to setConfirmClickListener can read it
     * from the clicked view's tag.
     */
    public void setConfirmData(WriterTaskPoolBean.WriterTaskPoolItemBean data) {
        binding.btConfirm.setTag(data);
    }
}
