/*
 * Lets the user pick number capabilities (voice, SMS, web SMS) from a list preselected by the
 * "numberAbility" extra. Each item's value is a one-character code, and an item starts selected
 * when the extra contains that code, so "02" selects voice and web SMS. Tapping an item flips its
 * selection, and the create button stays enabled only while some item is selected. Tapping create
 * closes the screen through finish, which gathers the selected codes and labels.
 */
package com.mirevel.baiguotong.modules.voip.ui;

import android.text.TextUtils;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.databinding.ActivityNumberCapabilityBinding;
import com.mirevel.baiguotong.modules.base.BaseBindingActivity;
import com.mirevel.baiguotong.modules.voip.adapter.NumberCapabilityAdapter;
import com.mirevel.baiguotong.modules.voip.bean.NumberCapability;

import java.util.ArrayList;
import java.util.List;

public class NumberCapabilityActivity extends BaseBindingActivity<ActivityNumberCapabilityBinding> {

    /**
     * One-character codes stored in each item's value and searched for in the extra with contains.
     */
    private final String Voice = "0";
    private final String Sms = "1";
    private final String webSms = "2";
    private final String mms = "3";
    private List<NumberCapability> list;
    /**
     * Capability codes passed in by the caller; null or empty is treated as "", so nothing starts
     * selected.
     */
    private String numberAbility;

    @Override
    protected ActivityNumberCapabilityBinding createBinding() {
        return ActivityNumberCapabilityBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void init() {
        topBinding.tvTitle.setText(R.string.号码能力);

        numberAbility = getIntent().getStringExtra("numberAbility");
        list = getCapabilities();
        NumberCapabilityAdapter adapter = new NumberCapabilityAdapter(list);
        binding.mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.mRecyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        binding.mRecyclerView.setAdapter(adapter);
        // Flips the tapped item and redraws only that row, then recomputes whether create may be
        // pressed.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            NumberCapability item = (NumberCapability) adapter1.getItem(position);
            if (item != null) {
                item.selected = !item.selected;
                adapter1.notifyItemChanged(position);
            }
            binding.btnCreate.setEnabled(anySelected());
        });

        // Initially enabled only if the passed-in capability string selected at least one item.
        binding.btnCreate.setEnabled(anySelected());
        binding.btnCreate.setOnClickListener(v -> finish());

    }

    /** Whether at least one capability is selected, which the button requires. */
    private boolean anySelected() {
        for (NumberCapability mNumberCapability : list) {
            if (mNumberCapability.selected) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds the three items in display order; it also assigns list, which init assigns again with
     * the returned value.
     */
    private List<NumberCapability> getCapabilities() {
        if (TextUtils.isEmpty(numberAbility)) {
            numberAbility = "";
        }
        list = new ArrayList<>();
        NumberCapability mNumberCapability = new NumberCapability();
        mNumberCapability.capability = getResources().getString(R.string.语音);
        mNumberCapability.value = Voice;
        mNumberCapability.selected = numberAbility.contains(Voice);
        mNumberCapability.explain = getString(R.string.接听电话24小时后生效);
        list.add(mNumberCapability);

        // The SMS item gets no explain text, unlike voice and web SMS.
        NumberCapability mNumberCapability2 = new NumberCapability();
        mNumberCapability2.capability = getResources().getString(R.string.短信);
        mNumberCapability2.value = Sms;
        mNumberCapability2.selected = numberAbility.contains(Sms);
        list.add(mNumberCapability2);

        NumberCapability mNumberCapability3 = new NumberCapability();
        mNumberCapability3.capability = getResources().getString(R.string.webSms);
        mNumberCapability3.value = webSms;
        mNumberCapability3.explain = getResources().getString(R.string.网页短信说明);
        mNumberCapability3.selected = numberAbility.contains(webSms);
        list.add(mNumberCapability3);

        return list;
    }


    @Override
    public void finish() {
        super.finish();
        StringBuilder numberCapacity = new StringBuilder();
        StringBuilder numberCapacity2 = new StringBuilder();

        for (NumberCapability mNumberCapability : list) {
            if (mNumberCapability.selected) {
                numberCapacity.append(mNumberCapability.value);
                numberCapacity2.append(" ").append(mNumberCapability.capability);
            }
        }
    }
}
