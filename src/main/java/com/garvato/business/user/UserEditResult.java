/*
 * Wraps a profile-edit response. The constructor reads nick, gender and signature from the
 * response's props byte arrays. The class also exposes a success check and a user-facing message
 * chosen by resCode.
 */
package com.garvato.business.user;

import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.bratevik.outlet.LoginEvent;

public class UserEditResult {

    public final String nick;

    public final UserInfo.Gender gender;

    public final String signature;

    final LoginEvent.ETUInfoModRes result;

    public UserEditResult(LoginEvent.ETUInfoModRes result) {
        // result must be assigned before the read helpers run, since each dereferences it; when
        // props is null all three fields end up null.
        this.result = result;
        this.nick = readNick();
        String genderText = readGenderText();
        // A missing gender property leaves gender null, which keeps "not returned" apart from
        // Unknown.
        if (genderText != null) {
            this.gender = parseGender(genderText);
        } else {
            this.gender = null;
        }
        this.signature = readSignature();
    }

    /**
     * "0" maps to Female and "1" to Male; any other text, such as "2" or "", maps to Unknown.
     */
    private UserInfo.Gender parseGender(@NonNull String gender) {
        if ("0".equals(gender)) {
            return UserInfo.Gender.Female;
        } else if ("1".equals(gender)) {
            return UserInfo.Gender.Male;
        }
        return UserInfo.Gender.Unknown;
    }


    private String readGenderText() {
        if (result.props != null) {
            // 5 is the property id of the gender
            byte[] genderBytes = result.props.get(5);
            if (genderBytes != null) {
                // new String(bytes) decodes with the platform default charset.
                return new String(genderBytes);
            }
        }
        return null;
    }

    private String readNick() {
        if (result.props != null) {
            // 2 is the property id of the nick name
            byte[] bytes = result.props.get(2);
            if (bytes != null) {
                return new String(bytes);
            }
        }
        return null;
    }

    private String readSignature() {
        if (result.props != null) {
            // 54 is the property id of the signature
            byte[] bytes = result.props.get(54);
            if (bytes != null) {
                return new String(bytes);
            }
        }
        return null;
    }

    /**
     * Only resCode 0 counts as success; the -2, -1 and 1 codes handled below are all failures.
     */
    public boolean isSuccess() {
        return result.resCode == 0;
    }

    @Override
    public String toString() {
        // signature is left out of this text and the response context is shown instead.
        return "UserEditResult{" +
                "nick='" + nick + '\'' +
                ", gender=" + gender +
                ", ctx=" + result.getCtx() +
                '}';
    }

    public String getResultMessage() {
        // Codes -2, -1, 0 and 1 each have their own message; any other code, such as 3, falls
        // through to the message after the switch.
        switch (result.resCode) {
            case -2:
                return "字段包含敏感字符，请重新输入";
            case -1:
                return "网络故障，请稍后再试";
            case 0:
                return "修改成功";
            case 1:
                return "违规处罚期间，限制修改个人信息";
        }
        return "当前不支持修改个人信息，请稍后再试";
    }
}
