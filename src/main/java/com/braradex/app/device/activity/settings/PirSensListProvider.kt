/*
 * Supplies the fixed option list for the PIR sensitivity popup, pairing each sensitivity level
 * with the string resource used as its label.
 */
package com.braradex.app.device.activity.settings

import com.braradex.app.device.R
import com.tange.core.universal.instructions.PIRInstruction

internal object PirSensListProvider : Function0<List<Pair<PIRInstruction.Sensitive, Int>>> {
    override fun invoke(): List<Pair<PIRInstruction.Sensitive, Int>> {
        // List order fixes each option's popup index, so HIGH is 0 and OFF is 3.
        return listOf(
            Pair(PIRInstruction.Sensitive.HIGH, R.string.settings_pir_sensitivity_high),
            Pair(PIRInstruction.Sensitive.MIDDLE, R.string.settings_pir_sensitivity_medium),
            Pair(PIRInstruction.Sensitive.LOW, R.string.settings_pir_sensitivity_low),
            Pair(PIRInstruction.Sensitive.OFF, R.string.settings_pir_sensitivity_off),
        )
    }
}
