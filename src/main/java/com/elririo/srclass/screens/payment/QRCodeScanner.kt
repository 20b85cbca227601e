/*
 * Shows the QR code scanner screen by inflating its layout through view binding in onCreate.
 */
package com.elririo.srclass.screens.payment

import android.os.Bundle
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity

import com.elririo.srclass.databinding.ActivityQrcodeScannerBinding

class QRCodeScanner : AppCompatActivity() {
    lateinit var binding: ActivityQrcodeScannerBinding
    private var qrCodeImageView: ImageView? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityQrcodeScannerBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

}
