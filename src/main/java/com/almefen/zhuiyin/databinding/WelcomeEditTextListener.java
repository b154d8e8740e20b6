package com.almefen.zhuiyin.databinding;

/**
 * Inverse-binding listener for welcomeEdit. It reads binding.viewModel on every change, so it
 * follows whichever view model is bound at that moment.
 */
class WelcomeEditTextListener implements androidx.databinding.InverseBindingListener {
    final ActivityChannelWelcomeEditBindingImpl binding;
    WelcomeEditTextListener(ActivityChannelWelcomeEditBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        // Writes the edited text back to viewModel.welcome
        java.lang.String editedText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(binding.welcomeEdit);
        // viewModel
        com.yy.mobile.ui.gamevoice.channel.notie.ChannelNoticeViewModel viewModel = binding.viewModel;
        // viewModel.welcome
        androidx.databinding.ObservableField<java.lang.String> viewModelWelcome = null;
        // viewModel != null
        boolean hasViewModel = false;
        // viewModel.welcome != null
        boolean hasWelcome = false;

        hasViewModel = (viewModel) != (null);
        // With no view model or a null welcome field, the edit is dropped. The text stays in the
        // view, but nothing is stored.
        if (hasViewModel) {

            viewModelWelcome = viewModel.welcome;

            hasWelcome = (viewModelWelcome) != (null);
            if (hasWelcome) {

                viewModelWelcome.set(((java.lang.String) (editedText)));
            }
        }
    }
}
