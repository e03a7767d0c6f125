/*
 * Item click handler for a language list. The clicked position indexes into the array given at
 * construction, and the chosen name is written to the fragment's view model as the analysis
 * language. A toast then names the new choice.
 */
package app.exam;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.brinetix.easyhefz.exam.ExamFragment;

public final class LanguageItemClickListener implements AdapterView.OnItemClickListener {
    public final ExamFragment fragment;
    public final String[] languages;

    public LanguageItemClickListener(String[] languages, ExamFragment fragment) {
        this.languages = languages;
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int i, long j) {
        // The array must follow the adapter's item order; a position beyond its length throws, and
        // a different order picks another language than the one shown.
        String selectedLang = languages[i];
        ExamFragment exam = fragment;

        exam.getViewModel().analysisLanguage.setValue(selectedLang);

        Toast.makeText(exam.requireContext(), "زبان تحلیل به " + selectedLang + " تغییر کرد.", Toast.LENGTH_SHORT).show();
    }
}
