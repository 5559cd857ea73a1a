package com.pritalia.peltatec.devinfo.dialog

import androidx.appcompat.app.AlertDialog

/** The confirmation dialogs' builder: appcompat's AlertDialog.Builder. */
typealias AlertBuilder = AlertDialog.Builder
