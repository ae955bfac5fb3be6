<!DOCTYPE html>
<html><head><meta charset="utf-8"><title>服务协议</title></head>
<body><h1>服务协议</h1><p>服务协议:本页由演示用的商城服务器提供。</p></body></html>
