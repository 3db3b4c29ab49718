/*
 * Shows a city picker. initView builds one CityMoudle per section, a first section from the
 * city_hot array and then one per letter from A to Z, each filled from its string array resource,
 * and hands the list to CityChooseAdapter with the item_city row layout. initEvent only wires the
 * back button to close the screen, and initData does nothing. sideBarMove maps an index key to a
 * list position that follows the section order built in initView.
 */
package com.velvarel.gangbo.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;

import butterknife.Bind;

import com.velvarel.gangbo.R;
import com.velvarel.gangbo.base.BaseActivity;
import com.velvarel.gangbo.model.CityMoudle;
import com.velvarel.gangbo.ui.adapter.CityChooseAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CityActivity extends BaseActivity {


    @Bind(R.id.mListViw)
    ListView mListViw;
    @Bind(R.id.ib_back)
    ImageButton ib_back;

    @Override
    protected int getContentView() {
        return R.layout.activity_city;
    }

    /**
     * The order of the add calls fixes each section's index in mList: the first section at 0, A at
     * 1, through Z at 26, the same numbering sideBarMove uses.
     */
    @Override
    protected void initView() {
        // One variable is reused, but each section is a new object, so entries already added to
        // mList are not overwritten.
        CityMoudle moudle;
        List<CityMoudle> mList = new ArrayList<>();

        moudle = new CityMoudle();
        moudle.setTitle("热门城市:");
        // Arrays.asList gives a fixed-size list backed by the resource array, so adding or
        // removing cities through it throws UnsupportedOperationException.
        moudle.setCitys(Arrays.asList(getResources().getStringArray(R.array.city_hot)));
        mList.add(moudle);

        moudle = new CityMoudle();
        // The letter sections are titled with the same single letters sideBarMove accepts as keys,
        // while the first section is keyed as # there.
        moudle.setTitle("A");
        moudle.setCitys(Arrays.asList(getResources().getStringArray(R.array.city_a)));
        mList.add(moudle);

        moudle = new CityMoudle();
        moudle.setTitle("B");
        moudle.setCitys(Arrays.asList(getResources().getStringArray(R.array.city_b)));
        mList.add(moudle);

        moudle = new CityMoudle();
        moudle.setTitle("C");
        moudle.setCitys(Arrays.asList(getResources().getStringArray(R.array.city_c)));
        mList.add(moudle);

        moudle = new CityMoudle();
        moudle.setTitle("D");
        moudle.setCitys(Arrays.asList(getResources().getStringArray(R.array.city_d)));
        mList.add(moudle);

        moudle = new CityMoudle();
        moudle.setTitle("E");
        moudle.setCitys(Arrays.asList(getResources().getStringArray(R.array.city_e)));
        mList.add(moudle);

        moudle = new CityMoudle();
        moudle.setTitle("F");
        moudle.setCitys(Arrays.asList(getResources().getStringArray(R.array.city_f)));
        mList.add(moudle);

        moudle = new CityMoudle();
        moudle.setTitle("G");
        moudle.setCitys(Arrays.asList(getResources().getStringArray(R.array.city_g)));
        mList.add(moudle);

        moudle = new CityMoudle();
        moudle.setTitle("H");
        moudle.setCitys(Arrays.asList(getResources().getStringArray(R.array.city_h)));
        mList.add(moudle);

        moudle = new CityMoudle();
        moudle.setTitle("I");
        moudle.setCitys(Arrays.asList(getResources().getStringArray(R.array.city_i)));
        mList.add(moudle);

        moudle = new CityMoudle();
        moudle.setTitle("J");
        moudle.setCitys(Arrays.asList(getResources().getStringArray(R.array.city_j)));
        mList.add(moudle);

        moudle = new CityMoudle();
        moudle.setTitle("K");
        moudle.setCitys(Arrays.asList(getResources().getStringArray(R.array.city_k)));
        mList.add(moudle);

        moudle = new CityMoudle();
        moudle.setTitle("L");
        moudle.setCitys(Arrays.asList(getResources().getStringArray(R.array.city_l)));
        mList.add(moudle);

        moudle = new CityMoudle();
        moudle.setTitle("M");
        moudle.setCitys(Arrays.asList(getResources().getStringArray(R.array.city_m)));
        mList.add(moudle);

        moudle = new CityMoudle();
        moudle.setTitle("N");
        moudle.setCitys(Arrays.asList(getResources().getStringArray(R.array.city_n)));
        mList.add(moudle);

        moudle = new CityMoudle();
        moudle.setTitle("O");
        moudle.setCitys(Arrays.asList(getResources().getStringArray(R.array.city_o)));
        mList.add(moudle);

        moudle = new CityMoudle();
        moudle.setTitle("P");
        moudle.setCitys(Arrays.asList(getResources().getStringArray(R.array.city_p)));
        mList.add(moudle);

        moudle = new CityMoudle();
        moudle.setTitle("Q");
        moudle.setCitys(Arrays.asList(getResources().getStringArray(R.array.city_q)));
        mList.add(moudle);

        moudle = new CityMoudle();
        moudle.setTitle("R");
        moudle.setCitys(Arrays.asList(getResources().getStringArray(R.array.city_r)));
        mList.add(moudle);

        moudle = new CityMoudle();
        moudle.setTitle("S");
        moudle.setCitys(Arrays.asList(getResources().getStringArray(R.array.city_s)));
        mList.add(moudle);

        moudle = new CityMoudle();
        moudle.setTitle("T");
        moudle.setCitys(Arrays.asList(getResources().getStringArray(R.array.city_t)));
        mList.add(moudle);

        moudle = new CityMoudle();
        moudle.setTitle("U");
        moudle.setCitys(Arrays.asList(getResources().getStringArray(R.array.city_u)));
        mList.add(moudle);

        moudle = new CityMoudle();
        moudle.setTitle("V");
        moudle.setCitys(Arrays.asList(getResources().getStringArray(R.array.city_v)));
        mList.add(moudle);

        moudle = new CityMoudle();
        moudle.setTitle("W");
        moudle.setCitys(Arrays.asList(getResources().getStringArray(R.array.city_w)));
        mList.add(moudle);

        moudle = new CityMoudle();
        moudle.setTitle("X");
        moudle.setCitys(Arrays.asList(getResources().getStringArray(R.array.city_x)));
        mList.add(moudle);

        moudle = new CityMoudle();
        moudle.setTitle("Y");
        moudle.setCitys(Arrays.asList(getResources().getStringArray(R.array.city_y)));
        mList.add(moudle);

        moudle = new CityMoudle();
        moudle.setTitle("Z");
        moudle.setCitys(Arrays.asList(getResources().getStringArray(R.array.city_z)));
        mList.add(moudle);

        // mList is local, so the adapter holds the only reference to the sections after this call.
        mListViw.setAdapter(new CityChooseAdapter(this,mList, R.layout.item_city));

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        // finish closes the picker without setting any result for the caller.
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


    }


    /**
     * Moves the list to the section for key s: # selects position 0, the first section, and a
     * letter selects its place in the alphabet, so K gives 11. Keys are matched case-sensitively;
     * any other string, such as a lowercase k, leaves the position unchanged, and a null key
     * throws NullPointerException at the first equals.
     */
    private void sideBarMove(String s){
        if (s.equals("#")) {
            mListViw.setSelection(0);
        } else if (s.equals("A")) {
            mListViw.setSelection(1);
        } else if (s.equals("B")) {
            mListViw.setSelection(2);
        } else if (s.equals("C")) {
            mListViw.setSelection(3);
        } else if (s.equals("D")) {
            mListViw.setSelection(4);
        } else if (s.equals("E")) {
            mListViw.setSelection(5);
        } else if (s.equals("F")) {
            mListViw.setSelection(6);
        } else if (s.equals("G")) {
            mListViw.setSelection(7);
        } else if (s.equals("H")) {
            mListViw.setSelection(8);
        } else if (s.equals("I")) {
            mListViw.setSelection(9);
        } else if (s.equals("J")) {
            mListViw.setSelection(10);
        } else if (s.equals("K")) {
            mListViw.setSelection(11);
        } else if (s.equals("L")) {
            mListViw.setSelection(12);
        } else if (s.equals("M")) {
            mListViw.setSelection(13);
        } else if (s.equals("N")) {
            mListViw.setSelection(14);
        } else if (s.equals("O")) {
            mListViw.setSelection(15);
        } else if (s.equals("P")) {
            mListViw.setSelection(16);
        } else if (s.equals("Q")) {
            mListViw.setSelection(17);
        } else if (s.equals("R")) {
            mListViw.setSelection(18);
        } else if (s.equals("S")) {
            mListViw.setSelection(19);
        } else if (s.equals("T")) {
            mListViw.setSelection(20);
        } else if (s.equals("U")) {
            mListViw.setSelection(21);
        } else if (s.equals("V")) {
            mListViw.setSelection(22);
        } else if (s.equals("W")) {
            mListViw.setSelection(23);
        } else if (s.equals("X")) {
            mListViw.setSelection(24);
        } else if (s.equals("Y")) {
            mListViw.setSelection(25);
        } else if (s.equals("Z")) {
            // Z maps to 26, the last index in mList, so every accepted key stays within the 27
            // sections built in initView.
            mListViw.setSelection(26);
        }
    }
}
