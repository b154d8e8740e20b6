package com.almefen.zhuiyin.databinding;

/**
 * Inverse-binding listener for titleEdit. It reads binding.viewModel on every change, so it
 * follows whichever view model is bound at that moment.
 */
class WelcomeNoticeTitleListener implements androidx.databinding.InverseBindingListener {
    final ActivityWelcomeNoticeBindingImpl binding;
    WelcomeNoticeTitleListener(ActivityWelcomeNoticeBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        // Writes the edited text back to viewModel.title
        java.lang.String editedText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(binding.titleEdit);
        // viewModel
        com.yy.mobile.ui.gamevoice.channel.notie.ChannelNoticeViewModel viewModel = binding.viewModel;
        // viewModel.title != null
        boolean hasTitle = false;
        // viewModel.title
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        // viewModel != null
        boolean hasViewModel = false;

        hasViewModel = (viewModel) != (null);
        // With no view model or a null title field, the edit is dropped. The text stays in the
        // view, but nothing is stored.
        if (hasViewModel) {

            viewModelTitle = viewModel.title;

            hasTitle = (viewModelTitle) != (null);
            if (hasTitle) {

                viewModelTitle.set(((java.lang.String) (editedText)));
            }
        }
    }
}
