package com.almefen.zhuiyin.databinding;

/**
 * Inverse-binding listener for contentEdit. It reads binding.viewModel on every change, so it
 * follows whichever view model is bound at that moment.
 */
class WelcomeNoticeContentListener implements androidx.databinding.InverseBindingListener {
    final ActivityWelcomeNoticeBindingImpl binding;
    WelcomeNoticeContentListener(ActivityWelcomeNoticeBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        // Writes the edited text back to viewModel.content
        java.lang.String editedText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(binding.contentEdit);
        // viewModel
        com.yy.mobile.ui.gamevoice.channel.notie.ChannelNoticeViewModel viewModel = binding.viewModel;
        // viewModel.content
        androidx.databinding.ObservableField<java.lang.String> viewModelContent = null;
        // viewModel != null
        boolean hasViewModel = false;
        // viewModel.content != null
        boolean hasContent = false;

        hasViewModel = (viewModel) != (null);
        // With no view model or a null content field, the edit is dropped. The text stays in the
        // view, but nothing is stored.
        if (hasViewModel) {

            viewModelContent = viewModel.content;

            hasContent = (viewModelContent) != (null);
            if (hasContent) {

                viewModelContent.set(((java.lang.String) (editedText)));
            }
        }
    }
}
