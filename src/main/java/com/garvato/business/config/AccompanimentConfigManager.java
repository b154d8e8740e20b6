/*
 * Keeps an enabled flag and triggers a refresh of the accompaniment value through the API that
 * StrategyRequestCenter returns for AccompanimentConfigHandler. AccompanimentSuccessHandler
 * consumes the result, and AccompanimentErrorHandler handles failures.
 */
package com.garvato.business.config;

import android.annotation.SuppressLint;

import com.garvato.business.strategy.StrategyRequestCenter;
import com.garvato.common.core.CoreClientBase;

public class AccompanimentConfigManager extends CoreClientBase implements AccompanimentManagerService {

    /**
     * Changed only through setEnabled; a refresh leaves it untouched.
     */
    private boolean enabled;

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    @SuppressLint("CheckResult")
    public void refreshAccompaniment() {
        // The Disposable returned by subscribe is not kept, hence the CheckResult suppression.
        StrategyRequestCenter.getInstance().getApi(AccompanimentConfigHandler.class)
                .queryAccompaniment().subscribe(new AccompanimentSuccessHandler(this), new AccompanimentErrorHandler(this));
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }
}
