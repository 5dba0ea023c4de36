// Stand-in for CountryCodePicker, a library Maven Central does not serve: a plain View, as the
// sources only declare a field of it.
package com.rilixtech.widget.countrycodepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class CountryCodePicker extends View {

    public CountryCodePicker(Context context) {
        super(context);
    }

    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
